/*
 * Wraps a SetUsername so that its username serializes nested under the user key.
 */
package onboard

import kotlinx.serialization.SerialName

@kotlinx.serialization.Serializable
@SerialName("com.welnetix.remote.dto.request.onboard.SetUsernameRequest")
data class SetUsernameRequest(
    @SerialName("user")
    val user: SetUsername,
)
