// Stand-in for the Stream chat Compose SDK's message list view model (not served): the message
// actions it was handed (the latest last) and its controller (the message list's GiphyHandler)
// for the channel [cid]; an action is done as the SDK does it (MessageActionContinuation).
package chat.ui.state

import androidx.lifecycle.viewModelScope
import app.messagelist.GiphyHandler
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Message
import kotlinx.coroutines.launch
import model.MessageAction

class MessageListViewModel(val cid: String = "", chatClient: ChatClient? = null) : Cd.q_2() {
    val messageActions = mutableListOf<MessageAction>()
    val giphyHandler = GiphyHandler(cid, chatClient)
    val handler: GiphyHandler get() = giphyHandler

    /** The channel as last loaded. */
    val channel: Channel get() = giphyHandler.channel.value ?: Channel(cid = cid)

    fun handleMessageAction(messageAction: MessageAction) {
        messageActions.add(messageAction)
        viewModelScope.launch { MessageActionContinuation(this@MessageListViewModel, messageAction)(this) }
    }

    /** Opens the users who reacted to [message] (selectReactions). */
    override fun j(message: Message) {
        giphyHandler.reactionsMessage.value = message
    }

    /** The list brings [messageId] into view (the stand-in list shows every message: it is marked as focused). */
    fun scrollToMessage(messageId: String, parentMessageId: String?) {
        giphyHandler.focusedMessageId.value = messageId
    }
}

/** The options opened over [message], with the capabilities the user has in its channel. */
data class MessageOptionsSelection(val message: Message, val ownCapabilities: Set<String>)
