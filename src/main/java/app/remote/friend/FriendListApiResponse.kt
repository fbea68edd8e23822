/*
 * Serializable response for a friend list with optional status fields and meta; the list comes
 * from the key "results" and defaults to empty.
 */
package app.remote.friend

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import remote.dto.login.Friend

@Serializable
@SerialName("com.welnetix.remote.dto.response.friend.FriendListApiResponse")
data class FriendListApiResponse(
    val code: Int? = null,
    val message: String? = null,
    val success: Boolean? = null,
    val results: List<Friend> = listOf(),
    val meta: MetaInfo? = null,
)
