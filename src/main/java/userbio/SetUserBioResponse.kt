/*
 * Decodes the reply to a set-bio request. Each field is nullable and defaults to null, so keys
 * missing from the payload decode without error.
 */
package userbio

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import user.UserProfile

@Serializable
@SerialName("com.welnetix.remote.dto.response.userBio.SetUserBioResponse")
data class SetUserBioResponse(
  @SerialName("code") val code: Int? = null,
  @SerialName("message") val message: String? = null,
  @SerialName("success") val success: Boolean? = null,
  @SerialName("user_profile") val userBio: UserProfile? = null
)
