package chat.ui.state

import io.getstream.chat.android.models.Message
import kotlinx.coroutines.CoroutineScope

/**
 * Opens the thread of [message] with the handler's message limit.
 */
final class MessageRepositoryContinuation(
    private val viewModel: MessageListViewModel,
    private val message: Message
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val handler = viewModel.giphyHandler
        // The current limit is read when the continuation runs, not when it is created.
        val messageLimit = handler.messageLimit
        handler.openThread(message, messageLimit)
    }

}
