/*
 * Ignores its argument. Each call passes the captured replyTo.id and null to
 * messageListViewModel.h.
 */
package app.chat.messages

import Cd.q_2
import io.getstream.chat.android.models.Message

class ScrollToReplyAction(val messageListViewModel: q_2, val replyTo: Message) : (Message) -> Unit {
    override fun invoke(it: Message) {
        messageListViewModel.h(replyTo.id, null)
    }
}
