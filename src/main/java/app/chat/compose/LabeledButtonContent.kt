/*
 * Captures all sixteen parameters of a labeled button, including nullable icon, style, padding and
 * shape values and colors held as Long, and replays them to LabeledButton each time it is invoked.
 */
package app.chat.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.buttons.LabeledButton

/** Shows a [LabeledButton] with the captured arguments. */
internal class LabeledButtonContent(
    private val modifier: Modifier,
    private val label: String,
    private val size: Float,
    private val onClick: () -> Unit,
    private val iconResId: Int?,
    private val iconTint: p0.E_2?,
    private val enabled: Boolean,
    private val onLongClick: (() -> Unit)?,
    private val background: p0.E_2?,
    private val textStyle: Q0.c0_2?,
    private val contentColor: Long,
    private val containerColor: Long,
    private val contentPadding: B.d1_2?,
    private val shape: H.e_2?,
    private val borderColor: Long,
    private val borderWidth: Float,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Arguments go by position, so the field order must match LabeledButton's parameters;
        // swapping two Long colors or two Float sizes would still compile.
        LabeledButton(
            modifier,
            label,
            size,
            onClick,
            iconResId,
            iconTint,
            enabled,
            onLongClick,
            background,
            textStyle,
            contentColor,
            containerColor,
            contentPadding,
            shape,
            borderColor,
            borderWidth,
        )
    }
}
