// Stand-in for the Stream chat Compose SDK's message list view model (not served): the message
// actions it was handed, the latest last.
package chat.ui.state

import androidx.lifecycle.ViewModel
import model.MessageAction

class MessageListViewModel : ViewModel() {
    val messageActions = mutableListOf<MessageAction>()

    fun handleMessageAction(messageAction: MessageAction) {
        messageActions.add(messageAction)
    }
}
