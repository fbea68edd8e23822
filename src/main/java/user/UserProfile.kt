package user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The "user_profile" of the set_bio reply: the saved bio.
 */
@Serializable
data class UserProfile(
    @SerialName("bio")
    val bio: String? = null,
)
