/*
 * Runs at most one of three actions, checked in order, then always hides the actions and clears
 * the visibility flag.
 */
package app.feed5

import androidx.compose.runtime.MutableState
import app.chat.ui2.ActionDispatcher

class ConfirmActionHandler(
    private val showFirst: Boolean,
    private val firstAction: () -> Unit,
    private val showSecond: Boolean,
    private val secondAction: () -> Unit,
    private val showThird: Boolean,
    private val thirdAction: () -> Unit,
    private val onIntent: ActionDispatcher,
    private val visibilityState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // If several flags are true, only the first true one's action runs.
        if (showFirst) {
            firstAction()
        } else if (showSecond) {
            secondAction()
        } else if (showThird) {
            thirdAction()
        }
        // The hide steps run even when no flag is set.
        onIntent.invoke(EnlargeImageIntent.ShowActions(isActionsVisible = false))
        visibilityState.value = false
    }
}
