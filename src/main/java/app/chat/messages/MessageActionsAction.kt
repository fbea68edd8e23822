/*
 * Acts on one message when invoked: variant 0 opens the options selection for it, and every other
 * variant scrolls the list to the message it replies to. The secondary constructor fixes variant
 * to 0.
 */
package app.chat.messages

import chat.ui.state.MessageListViewModel
import chat.ui.state.MessageOptionsSelection
import io.getstream.chat.android.models.Message

public class MessageActionsAction(private val variant: Int,
                                  private val messageListViewModel: MessageListViewModel,
                                  private val message: Message) : Function0<Unit> {

    public constructor(messageListViewModel: MessageListViewModel, message: Message) : this(0,
            messageListViewModel, message)

    public override fun invoke() {
        val message = this.message
        val messageListViewModel = this.messageListViewModel
        when (variant) {
            0 -> {
                val handler = messageListViewModel.handler
                // The channel's own capabilities are read from ownCapabilities.value at the moment
                // of the tap and passed with the message into the selection.
                handler.selectMessage(MessageOptionsSelection(message, handler.channelData.ownCapabilities.value))
            }
            1 -> {
                val replyMessage = message.replyTo
                // A message that is not a reply does nothing; the second argument to
                // scrollToMessage is passed as null.
                if (replyMessage != null) {
                    messageListViewModel.scrollToMessage(replyMessage.id, null);
                }
            }
            else -> {
                val replyMessage = message.replyTo
                if (replyMessage != null) {
                    messageListViewModel.scrollToMessage(replyMessage.id, null);
                }
            }
        }
    }
}
