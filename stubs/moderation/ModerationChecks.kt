// Stand-in for the Stream chat SDK's moderation check (not served) under the name the composer's
// send callback uses: the same check as messaging.isModerationFailed.
package moderation

import io.getstream.chat.android.models.Message
import messaging.isModerationFailed

object ModerationChecks {
    @JvmStatic
    fun isModerationFailed(message: Message, currentUserId: String?): Boolean = message.isModerationFailed(currentUserId)
}
