/*
 * Models the create-profile reply: status code, message and success flag, plus nested user and
 * user_profile objects.
 */
package dto.response.onboard

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so keys missing from the JSON decode as null instead of
 * failing.
 */
@Serializable
data class CreateProfileResponse(
    @SerialName("code")
    val code: Int? = null,
    @SerialName("message")
    val message: String? = null,
    @SerialName("success")
    val success: Boolean? = null,
    @SerialName("user")
    val user: CreateProfileResponseUser? = null,
    @SerialName("user_profile")
    val userProfile: UserProfile? = null,
)
