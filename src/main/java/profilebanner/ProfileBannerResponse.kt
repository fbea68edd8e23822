/*
 * Holds one profile banner's id, thumbnail URL, URL and template; each field is optional and
 * defaults to null when the input omits it.
 */
package profilebanner

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = ProfileBannerResponseSerializer::class)
data class ProfileBannerResponse(
    @SerialName("id")
    val id: Int? = null,
    @SerialName("thumbnail_url")
    val thumbnailUrl: String? = null,
    @SerialName("url")
    val url: String? = null,
    @SerialName("template")
    val template: String? = null,
)
