/*
 * Wraps a banner upload reply: a status code, message, success flag and the banner read from the
 * "data" key; all of these are optional and default to null.
 */
package profilebanner

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = ProfileBannerUploadResponseSerializer::class)
data class ProfileBannerUploadResponse(
    @SerialName("code")
    val code: Int? = null,
    @SerialName("message")
    val message: String? = null,
    @SerialName("success")
    val success: Boolean? = null,
    @SerialName("data")
    val profileBanner: ProfileBannerResponse? = null,
)
