/*
 * Draws one ImageData from a list as an ALT-labelled image through TypeUtils.altImage for a lazy
 * list. Width animation values come from two shared MutableState<Dp> holders, and the widget's
 * width callback writes back into the start one. Tap and long-press each get an
 * ImagePostActionsComposable bound to their own Boolean state.
 */
package app.post.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.content.ImageData
import app.ui.widgets.TypeUtils

internal class AltImageItem(
    private val items: List<ImageData>,
    private val startWidthState: MutableState<Dp>,
    private val endWidthState: MutableState<Dp>,
    private val clickState: MutableState<Boolean>,
    private val longClickState: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        val uri = item.uri
        val modifier = Modifier.padding(vertical = 6.dp).clip(RoundedCornerShape(12.dp))
        // An empty alt text shows "+ALT"; any non-empty alt shows "ALT".
        val label = if (item.alt.isEmpty()) "+ALT" else "ALT"
        // Only the first item enables the start animation.
        val isFirst = index == 0
        val startWidth = startWidthState.value
        val endWidth = endWidthState.value
        // Three quarters of the screen width in dp, e.g. 400dp gives 300f.
        val maxImageWidth = (LocalConfiguration.current.screenWidthDp * 0.75).toFloat()
        // Remembered without keys, so the same lambda survives recomposition; it always writes to
        // startWidthState.
        val onWidthChange = remember { { width: Dp -> startWidthState.value = width } }
        TypeUtils.altImage(
            modifier = modifier,
            label = label,
            imageWidth = maxImageWidth,
            startAnimatedWidth = startWidth,
            endAnimatedWidth = endWidth,
            isStartAnimationEnabled = isFirst,
            isEndAnimationEnabled = true,
            contentDescription = null,
            onClick = ImagePostActionsComposable(item, clickState, 0),
            uri = uri,
            onWidthChange = onWidthChange,
            onLongClick = ImagePostActionsComposable(item, longClickState, 1)
        )
    }
}
