/*
 * Composable function object that stores a full set of values and callbacks and renders them by
 * calling showActions on the target. Values are fixed at construction, so changed inputs need a
 * new instance. Each argument is passed by name to the parameter of the same name.
 */
package app.feed5

import androidx.compose.runtime.Composable
import app.chat.ui2.ActionDispatcher

class IntentDispatcher(
    private val target: PostActions,
    private val isEnabled: Boolean,
    private val onIntent: ActionDispatcher,
    private val isLoading: Boolean,
    private val isVisible: Boolean,
    private val isSelected: Boolean,
    private val message: String,
    private val onConfirm: () -> Unit,
    private val onCancel: () -> Unit,
    private val onRetry: () -> Unit,
    private val onDismiss: () -> Unit,
    private val onReport: () -> Unit,
    private val onBlock: () -> Unit,
    private val onSubmit: () -> Unit,
    private val changedFlags: Int,
    private val dirtyFlags: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Every stored value except the two flag integers is passed here.
        target.showActions(
            isEnabled = isEnabled,
            onIntent = onIntent,
            isLoading = isLoading,
            isVisible = isVisible,
            isSelected = isSelected,
            message = message,
            onConfirm = onConfirm,
            onCancel = onCancel,
            onRetry = onRetry,
            onDismiss = onDismiss,
            onReport = onReport,
            onBlock = onBlock,
            onSubmit = onSubmit
        )
    }
}
