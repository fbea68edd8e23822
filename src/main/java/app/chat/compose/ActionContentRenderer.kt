/*
 * Draws one of two action controls: kind 0 gives a scrollable column holding a single bordered,
 * clickable "Delete post" label, and any other kind gives a circular floating action button that
 * appears only while enabled is true. Each branch wraps the callback in a CallbackAction
 * remembered with the callback as its key, so a new wrapper is built only when a different
 * callback instance arrives.
 */
package app.chat.compose

import accessibility.MergedSemanticsBlock
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compose.theme.AppColors
import theme.AppTextStyles

class ActionContentRenderer(
    private val enabled: Boolean,
    private val callback: () -> Unit,
    private val kind: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                    val style = AppTextStyles.base.copy(textAlign = TextAlign.Center)
                    val color = MaterialTheme.colorScheme.primary
                    // In this branch enabled only picks the outline colour; the label stays
                    // clickable either way.
                    val outlineColor = if (enabled) AppColors.activeOutline else AppColors.inactiveOutline
                    // Order matters here: the 6dp top gap sits outside the border, clip comes
                    // before clickable so the press indication is rounded, and the 11dp padding is
                    // added after clickable so it counts as touch area.
                    val modifier = Modifier
                        .padding(top = 6.dp)
                        .fillMaxWidth()
                        .border(1.dp, outlineColor, RoundedCornerShape(12.dp))
                        .clip(RoundedCornerShape(12.dp))
                    val onDelete = remember(callback) { CallbackAction(2, callback) }
                    Text(
                        text = "Delete post",
                        modifier = modifier.clickable(onClick = onDelete).padding(11.dp),
                        color = color,
                        style = style
                    )
                }
            }
            else -> {
                // With enabled false nothing at all is emitted, so no space is kept for the
                // button.
                if (enabled) {
                    val color = MaterialTheme.colorScheme.primary
                    // Remembered without keys, so one semantics block lives for as long as this
                    // call site stays in composition.
                    val semanticsBlock = remember { MergedSemanticsBlock(28) }
                    val modifier = Modifier.semantics(mergeDescendants = true, properties = semanticsBlock)
                    val onAction = remember(callback) { CallbackAction(3, callback) }
                    FloatingActionButton(
                        onClick = onAction,
                        modifier = modifier,
                        shape = CircleShape,
                        containerColor = color,
                        content = ActionButtonContent.icon
                    )
                }
            }
        }
    }
}
