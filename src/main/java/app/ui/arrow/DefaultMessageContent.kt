package app.ui.arrow

import androidx.compose.runtime.Composer
import Xb.MessageItem
import io.getstream.chat.android.models.Message

/**
 * Renders a message with MessageItem and follows the changed-flag protocol itself, because its
 * caller passes only the raw Int flags.
 */
object DefaultMessageContent : Function3<Message, Composer, Int, Unit> {
    override fun invoke(p1: Message, p2: Composer, p3: Int) {
        var flags = p3
        // Mark the message as changed or unchanged unless the caller already did
        if ((flags and 6) == 0) {
            flags = flags or (if (p2.changed(p1)) 4 else 2)
        }
        // Skips only when the masked bits equal 18 and the composer reports it may skip. Otherwise
        // it recomposes.
        if ((flags and 0x13) == 18 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            // Only bits 1 to 3 (mask 0xe) are forwarded. The other bits of the incoming flags are
            // dropped.
            MessageItem(p1, p2, flags and 0xe)
        }
    }
}
