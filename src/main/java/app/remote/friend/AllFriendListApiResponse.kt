/*
 * Serializable response for the full friend list, with optional status fields; friends are read
 * from the JSON key "result" and default to empty.
 */
package app.remote.friend

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import remote.dto.login.Friend

@Serializable
@SerialName("com.welnetix.remote.dto.response.friend.AllFriendListApiResponse")
data class AllFriendListApiResponse(
    val code: Int? = null,
    val message: String? = null,
    val success: Boolean? = null,
    @SerialName("result")
    val friends: List<Friend> = listOf(),
)
