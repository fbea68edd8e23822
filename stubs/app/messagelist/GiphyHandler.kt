// Stand-in for the Stream chat Compose SDK's message list controller (not served), under the name
// the app's collectors use: it keeps the list's state and the last message it announced.
package app.messagelist

import app.messagelist.state.MessageListState
import app.messagelist.state.NewMessageState
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.Message
import kotlinx.coroutines.flow.MutableStateFlow

class GiphyHandler {
    val messageListState = MutableStateFlow(MessageListState())
    var lastLoadedMessage: Message? = null

    /** A message at the end that was not announced yet is new: the connected user's own, or another's. */
    fun newMessageState(lastMessage: Message?, lastLoadedMessage: Message?): NewMessageState? {
        if (lastMessage == null || lastMessage.id == lastLoadedMessage?.id) return null
        val me = if (ChatClient.isInitialized) ChatClient.instance().getCurrentUser()?.id else null
        return if (lastMessage.user.id == me) NewMessageState.MyOwn else NewMessageState.Other
    }
}
