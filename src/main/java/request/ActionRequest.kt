package request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The user that block_user or unblock_user acts on. */
@Serializable
data class ActionRequest(
    @SerialName("blocked_user_id")
    val blockedUserId: Int,
)
