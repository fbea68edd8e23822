package userbio.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body of set_bio: the bio under the "user" key.
 */
@Serializable
data class UserBioRequest(
    @SerialName("user")
    val userBioRequest: UserBioPayload,
)
