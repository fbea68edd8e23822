package app.feed5

import app.post.compose.ImagePickResultHandler
import app.events.SetValueEffectHolder
import app.feed.model.ReactionUser
import app.ipc.ChannelFlowHolder
import app.ipc.setShowHealth
import app.post.compose.ShowLoadingEvent
import kotlinx.coroutines.CoroutineScope

/**
 * Routes a command: text starting with "process" is attached to the pending comment, anything else
 * is stored as a plain value.
 */
private class OpenProcessCoroutine(
    private val sessionState: ChannelFlowHolder,
    private val viewModel: PostCommentsViewModel,
    private val command: String
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        sessionState.setShowHealth(Unit)
        viewModel.reduce(ShowLoadingEvent(8))
        // The check is case-sensitive because ignoreCase is false.
        if (command.startsWith("process", false)) {
            val currentState = viewModel.container.state.value as CommentsState
            // With no pending comment, a pair with a null reaction is used.
            var processCommand: Pair<String, ReactionUser?> = currentState.createComment
                ?: Pair(command, null)
            // Keep the pending comment but replace its command text
            processCommand = Pair(command, processCommand.second)
            viewModel.reduce(ImagePickResultHandler(processCommand, 3))
        } else {
            viewModel.reduce(SetValueEffectHolder(command, 18))
        }
    }
}
