/*
 * Builds a shimmer background modifier. A horizontal gradient of one color at symmetric alphas is
 * swept endlessly across the element. The sweep's range and band width come from the element's
 * size as measured after layout.
 */
package app.profile

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.IntSize

/**
 * cornerRadius is used as the duration, in milliseconds, of one sweep of the gradient.
 */
class ShimmerModifier(private val color: Color, private val cornerRadius: Int) :
    (Modifier, Composer, Int) -> Modifier {
    override fun invoke(
        p1: Modifier, p2: Composer, p3: Int
    ): Modifier {
        // p2 and p3 are never read.
        val modifier = p1

        // Size of the element, filled in once it has been laid out
        val startOffsetX =
            remember { mutableStateOf(IntSize.Zero) }

        // Infinite animation for the gradient position
        val shakeAnimation = rememberInfiniteTransition(label = "").animateFloat(
            initialValue = -2f * startOffsetX.value.width,
            targetValue = 2f * startOffsetX.value.width,
            animationSpec = infiniteRepeatable(
                animation = tween(durationMillis = cornerRadius)
            ),
            label = ""
        )
        // Gradient colors that will shift to create the shimmer effect
        val colors = listOf(
            color.copy(alpha = 1.0f),
            color.copy(alpha = 0.8f),
            color.copy(alpha = 0.5f),
            color.copy(alpha = 0.4f),
            color.copy(alpha = 0.4f),
            color.copy(alpha = 0.5f),
            color.copy(alpha = 0.8f),
            color.copy(alpha = 1.0f))

        // Start and end share the y of the element's height, so the band is horizontal and one
        // element width wide. For example, at width 100 its start runs from -200 to 200. Before
        // the first layout the width is 0, so the sweep has no range.
        val shimmerBrush = Brush.linearGradient(
            colors,
            start = Offset(shakeAnimation.value, startOffsetX.value.height.toFloat()),
            end = Offset(
                shakeAnimation.value + startOffsetX.value.width,
                startOffsetX.value.height.toFloat()
            )
        )
        // The size stored after each layout sets the sweep range on the next recomposition.
        return modifier.background(shimmerBrush)
            .onGloballyPositioned { startOffsetX.value = it.size }
    }
}
