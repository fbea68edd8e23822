// Stand-in for the Stream chat SDK's moderation check (not served): a message of the current user
// that the server refused for good.
package messaging

import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.SyncStatus

fun Message.isModerationFailed(currentUserId: String?): Boolean =
    user.id == currentUserId && syncStatus == SyncStatus.FAILED_PERMANENTLY && type == "error"
