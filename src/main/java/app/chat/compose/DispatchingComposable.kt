package app.chat.compose

import androidx.compose.runtime.Composable
import app.chat.ui.BackButton
import app.ui.actions.ActionButton
import app.ui.wrappers.ActionRow

/** Shows one of three composables, chosen by [mode], with the captured action. */
internal class DispatchingComposable(
    private val mode: Int,
    private val onAction: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Any mode other than 0 or 1 shows the back button, so an unknown mode never fails.
        when (mode) {
            0 -> ActionRow(onAction)
            1 -> ActionButton(onAction)
            else -> BackButton(onAction)
        }
    }
}
