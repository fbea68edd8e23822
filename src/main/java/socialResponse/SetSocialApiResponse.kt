package socialResponse

import app.profile2.SocialResponse
import kotlinx.serialization.Serializable

/** The reply of set_social: the user's social accounts as they now stand. */
@Serializable
data class SetSocialApiResponse(
    val code: Int? = null,
    val message: String? = null,
    val success: Boolean? = null,
    val social: SocialResponse? = null,
)
