package userbio.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The bio text that set_bio saves.
 */
@Serializable
data class UserBioPayload(
    @SerialName("bio")
    val bio: String,
)
