/*
 * Holds a blocked-user list response decoded with kotlinx.serialization, carrying status fields
 * and the blocked friends.
 */
package app.blockeduser

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import remote.dto.login.Friend

/**
 * Absent fields decode to their defaults: null for status fields, an empty list when the
 * blocked_users key is missing.
 */
@Serializable
@SerialName("com.welnetix.remote.dto.response.blockedUser.BlockedUserListApiResponse")
data class BlockedUserListApiResponse(
    val code: Int? = null,
    val message: String? = null,
    val success: Boolean? = null,
    @SerialName("blocked_users")
    val blockedUsers: List<Friend> = emptyList()
)
