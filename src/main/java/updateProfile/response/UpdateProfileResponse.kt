/*
 * Carries the optional profile fields from the reply's "user_profile" object.
 */
package updateProfile.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UpdateProfileResponse(
    @SerialName("id")
    val id: Int? = null,
    @SerialName("i_am")
    val iAm: String? = null,
    @SerialName("date_of_birth")
    val dateOfBirth: String? = null,
    @SerialName("pronoun")
    val pronoun: String? = null
)
