/*
 * Captures a section dialog's flags, title, body content and dismiss callback, and on each
 * invocation as a composable lambda forwards them in the same order to SectionDialog.
 */
package app.chat.compose

import androidx.compose.runtime.Composable
import app.ui.wrappers.SectionDialog

/** Shows a [SectionDialog] with the captured arguments. */
internal class DialogComposable(
    private val visible: Boolean,
    private val enabled: Boolean,
    private val cancelable: Boolean,
    private val title: String,
    private val showClose: Boolean,
    private val content: @Composable () -> Unit,
    private val onDismiss: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SectionDialog(visible, enabled, cancelable, title, showClose, content, onDismiss)
    }
}
