/*
 * Holds the eight arguments of a confirmation dialog, with nullable confirm and cancel labels, and
 * passes them unchanged and in constructor order to ConfirmDialog each time it is invoked.
 */
package app.chat.compose

import androidx.compose.runtime.Composable
import app.chat.messages.ConfirmDialog

/** Shows a [ConfirmDialog] with the captured arguments. */
internal class ConfirmDialogComposable(
    private val title: String,
    private val message: String,
    private val state: Boolean,
    private val confirmText: String?,
    private val cancelText: String?,
    private val onDismissRequest: () -> Unit,
    private val onConfirm: () -> Unit,
    private val onCancel: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ConfirmDialog(title, message, state, confirmText, cancelText, onDismissRequest, onConfirm, onCancel)
    }
}
