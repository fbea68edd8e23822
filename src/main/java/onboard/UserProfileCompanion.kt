/*
 * Holds a profile's name, pronoun and date of birth; only pronoun may be absent, and it defaults
 * to null when decoded.
 */
package onboard

import kotlinx.serialization.SerialName

@kotlinx.serialization.Serializable
@SerialName("com.welnetix.remote.dto.request.onboard.UserProfile")
data class UserProfile(
    @SerialName("name")
    val name: String,

    @SerialName("pronoun")
    val pronoun: String? = null,

    @SerialName("date_of_birth")
    val dateOfBirth: String,
)
