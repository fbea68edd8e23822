/*
 * Draws each message it receives with the stored user: kind 0 calls MessageBubble and any other
 * kind calls MessageBubbleInfo, which is the reverse of MessageContentSlot's mapping.
 */
package app.ui.arrow

import androidx.compose.runtime.Composer
import Xb.MessageBubble
import Xb.MessageBubbleInfo
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User

class MessageHandlerLambda(
    val user: User?,
    val kind: Int,
) : Function3<Message, Composer, Int, Unit> {
    override fun invoke(p1: Message, p2: Composer, p3: Int) {
        var flags = p3
        // Mark the message as changed or unchanged unless the caller already did
        if ((flags and 6) == 0) {
            flags = flags or (if (p2.changed(p1)) 4 else 2)
        }
        // Masking with 0x13 (19) gives 18 only when bits 2 and 16 are set and bit 1 is clear. The
        // call skips only in that case, and only while the composer is skipping.
        if ((flags and 0x13) == 18 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            // Only bits 2, 4 and 8 of the flags are passed on to the bubble call.
            when (kind) {
                0 -> MessageBubble(p1, user, p2, flags and 0xe)
                else -> MessageBubbleInfo(p1, user, p2, flags and 0xe)
            }
        }
    }
}
