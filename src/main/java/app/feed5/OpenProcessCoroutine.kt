/*
 * Signals the session channel, shows loading, then writes the command into the text state through
 * the view model.
 */
package app.feed5

import app.state.TextStateUpdate
import app.feed.model.ReactionUser
import app.flow.ChannelFlowHolder
import app.post.compose.UiEvent as ShowLoadingEvent
import kotlinx.coroutines.CoroutineScope

internal class OpenProcessCoroutine(
    private val sessionState: ChannelFlowHolder,
    private val viewModel: PostCommentsViewModel,
    private val command: String
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        sessionState.trySend(Unit)
        // Loading is reduced before the text update, so observers see the loading event first.
        viewModel.reduceState(ShowLoadingEvent(8))
        // The prefix test is case-sensitive, so "Process ..." takes the else branch; both branches
        // send the full command text with tag 18.
        if (command.startsWith("process", false)) {
            val currentState = viewModel.state.value
            var processCommand: Pair<String, ReactionUser?> = currentState.createComment
                ?: Pair(command, null)
            // Keep the pending comment but replace its command text
            processCommand = Pair(command, processCommand.second)
            viewModel.reduceState(TextStateUpdate(processCommand.first, 18))
        } else {
            viewModel.reduceState(TextStateUpdate(command, 18))
        }
    }
}
