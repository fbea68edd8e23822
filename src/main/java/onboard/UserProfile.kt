package onboard

import kotlinx.serialization.Serializable

/**
 * Only pronoun may be absent, and it then decodes as null.
 */
@Serializable
data class UserProfile(
    val name: String,
    val pronoun: String? = null,
    val date_of_birth: String,
)
