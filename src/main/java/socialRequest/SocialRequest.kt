package socialRequest

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A social account for set_social: which network and the user's name there, on the wire as
 * SetSocialDataRequest sends them.
 */
@Serializable
data class SocialRequest(
    @SerialName("social")
    val socialType: String? = null,
    @SerialName("username")
    val socialName: String? = null,
)
