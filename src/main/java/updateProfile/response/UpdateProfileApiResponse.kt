/*
 * Models the JSON reply to a profile update, with the profile and user objects nested inside.
 */
package updateProfile.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Null defaults let any missing key decode without error.
 */
@Serializable
data class UpdateProfileApiResponse(
    @SerialName("code")
    val code: Int? = null,
    @SerialName("message")
    val message: String? = null,
    @SerialName("success")
    val success: Boolean? = null,
    @SerialName("user_profile")
    val userProfileResponse: UpdateProfileResponse? = null,
    @SerialName("user")
    val updateProfileUser: UpdateProfileUserResponse? = null
)
