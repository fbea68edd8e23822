/*
 * Lazy list item content that looks up its badge by index, keeps per-item visibility and
 * target-scale state across recompositions, runs the entrance sequence once when the item enters
 * composition, and animates the actual scale toward each target with a tween of the same duration.
 */
package app.chat.compose

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer

class ReactionBadgeContent(
    private val icons: Array<Any?>,
    private val animationDuration: Int,
    private val delayFactor: Float,
    private val intermediateScale: Float,
    private val jumpTarget: Float,
    private val onClick: (String) -> Unit
) : Function4<LazyItemScope, Int, Composer?, Int, Unit> {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer?, changed: Int) {
        // Throws if the element at this index is not a ReactionItem.
        val badge = icons[index] as ReactionItem

        val animProgress = remember { mutableStateOf(0f) }
        val isVisible = remember { mutableStateOf(false) }

        // Keyed on Unit, so the sequence starts once per entry into composition and is cancelled
        // when the item leaves.
        LaunchedEffect(Unit) {
            BadgeAnimationCoroutine(
                index,
                animationDuration,
                delayFactor,
                intermediateScale,
                jumpTarget,
                isVisible,
                animProgress
            ).run()
        }

        val scale = animateFloatAsState(
            targetValue = animProgress.value,
            animationSpec = tween(durationMillis = animationDuration),
            label = ""
        )

        // Visibility turns true before the stagger delay while the target is still 0, so the badge
        // is composed at zero scale until its first target is set.
        if (isVisible.value) {
            Box(modifier = Modifier.graphicsLayer(scaleX = scale.value, scaleY = scale.value)) {
                ReactionBadge(
                    badge,
                    onClick,
                    composer,
                    0
                )
            }
        }
    }
}
