/*
 * Maps the user_profile object nested in CreateProfileResponse.
 */
package dto.response.onboard

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key user_id fills the property named id, and every field defaults to null.
 */
@Serializable
data class UserProfile(
    @SerialName("date_of_birth")
    val dateOfBirth: String? = null,
    @SerialName("user_id")
    val id: Int? = null,
    @SerialName("pronoun")
    val pronoun: String? = null,
)
