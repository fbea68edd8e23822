/*
 * Holds every argument of one StyledButton call so the call can be replayed when its recompose
 * scope restarts. invoke forwards the fields in declaration order, with the composer inserted
 * after onClick and the last three integers placed in the trailing mask positions.
 */
package app.chat.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import ui.StyledButton

class StyledButtonContent(
    val text: String,
    val textStyle: TextStyle,
    val paddingHorizontal: Float,
    val paddingVertical: Float,
    val enabled: Boolean,
    val checked: Boolean,
    val backgroundColor: Long,
    val contentColor: Long,
    val disabledBackgroundColor: Long,
    val disabledContentColor: Long,
    val borderColor: Long,
    val rippleColor: Long,
    val modifier: Modifier,
    val cornerRadius: Float,
    val elevation: Float,
    val selected: Boolean,
    val contentDescription: String,
    val onClick: () -> Unit,
    val maxLines: Int,
    val minLines: Int,
    val flags: Int
) : Function2<Composer, Int, Unit> {
    // Re-runs the button with the captured arguments when its scope recomposes.
    override fun invoke(composer: Composer, changed: Int) {
        // The incoming changed value is not used: maxLines with its lowest bit set and minLines
        // each pass through updateChangedFlags, and flags goes through unchanged. As a result, the
        // final three arguments always come from these stored fields.
        StyledButton(
            text,
            textStyle,
            paddingHorizontal,
            paddingVertical,
            enabled,
            checked,
            backgroundColor,
            contentColor,
            disabledBackgroundColor,
            disabledContentColor,
            borderColor,
            rippleColor,
            modifier,
            cornerRadius,
            elevation,
            selected,
            contentDescription,
            onClick,
            composer,
            updateChangedFlags(maxLines or 1),
            updateChangedFlags(minLines),
            flags
        )
    }
}
