/*
 * Carries the optional id and name from the reply's "user" object; the JSON key "id" maps to
 * userId.
 */
package updateProfile.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UpdateProfileUserResponse(
    @SerialName("id")
    val userId: Int? = null,
    @SerialName("name")
    val name: String? = null
)
