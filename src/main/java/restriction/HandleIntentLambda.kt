/*
 * Dispatches one JoinAlertIntent. ClickJoinCheck flips the join check in state. ClickSeeYouSoon
 * starts the join alert request. ClickBack emits OpenMainScreen, which JoinAlertScreen answers by
 * popping the navigator.
 */
package restriction

import app.chat.compose.CheckState
import kotlinx.coroutines.launch

// Handles one JoinAlertIntent for JoinAlertViewModel.
class HandleIntentLambda(
    private val intent: JoinAlertIntent,
    private val viewModel: JoinAlertViewModel,
) {
    // Toggles joinWelnetixStatus between CHECKED and UNCHECKED.
    private fun setJoinWelnetixStatusMapper(state: RestrictionState): RestrictionState =
        state.copy(
            joinWelnetixStatus =
                if (state.joinWelnetixStatus == CheckState.UNCHECKED) CheckState.CHECKED else CheckState.UNCHECKED,
        )

    /**
     * Returns at once for ClickSeeYouSoon, because the request runs in its own launched coroutine.
     */
    suspend operator fun invoke() {
        when (intent) {
            is ClickJoinCheck -> viewModel.updateState(::setJoinWelnetixStatusMapper)
            is ClickSeeYouSoon -> viewModel.launch { JoinAlertLoadLambda(viewModel)() }
            is ClickBack -> viewModel.emitValue(OpenMainScreen)
        }
    }
}
