/*
 * Draws one message with its user: kind 0 calls MessageBubbleInfo, and any other kind calls
 * MessageBubble. Either call gets the stored changed value with bit 1 ORed in and passed through
 * updateChangedFlags, while p2 is ignored.
 */
package app.ui.arrow

import androidx.compose.runtime.Composer
import W.updateChangedFlags
import Xb.MessageBubble
import Xb.MessageBubbleInfo
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User

class MessageContentSlot(
    val message: Message,
    val user: User?,
    val changed: Int,
    val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        when (kind) {
            0 -> MessageBubbleInfo(message, user, p1, updateChangedFlags(changed or 1))
            else -> MessageBubble(message, user, p1, updateChangedFlags(changed or 1))
        }
    }
}
