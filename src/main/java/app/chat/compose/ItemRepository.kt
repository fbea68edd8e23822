/*
 * Draws one lazy list row per index by pairing titles[index] with the subtitle at the same
 * position and passing both, with sizes taken from the screen width and two shared Dp states, to
 * DatePickerDialog. The width state is both read for layout and handed to a DpStateUpdater, so
 * every row reads and can change the same width.
 */
package app.chat.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.chat.compose.DatePickerDialog
import ui.dpValueOf

class ItemRepository(
    private val titles: List<String>,
    private val subtitles: List<String?>,
    private val widthState: MutableState<Dp>,
    private val heightState: MutableState<Dp>
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        val title = titles[index]
        // A shorter subtitles list or a null entry yields an empty string, while titles must cover
        // every index.
        val subtitle = subtitles.getOrNull(index) ?: ""
        val configuration = LocalConfiguration.current
        // This is 85% of the screen width in dp; for example, 400 gives 340.0.
        val configWidth = (configuration.screenWidthDp * 0.85).toFloat()
        val widthValue = dpValueOf(widthState)
        val heightValue = heightState.value.value
        val baseModifier = Modifier
            .padding(vertical = 6.dp)
            .width(widthState.value)
            .clip(RoundedCornerShape(12.dp))
        // Only the row at index 0 is marked selected.
        val isFirst = index == 0
        val onWidthChange = remember { DpStateUpdater(widthState, 0) }
        DatePickerDialog(
            modifier = baseModifier,
            width = configWidth,
            lineWidth = widthValue,
            height = heightValue,
            selected = isFirst,
            text = subtitle,
            title = title,
            onWidthChange = onWidthChange
        )
    }
}
