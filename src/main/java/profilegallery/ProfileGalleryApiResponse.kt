/*
 * Envelope decoded by kotlinx.serialization: status fields plus the gallery item read from the
 * JSON key data.
 */
package profilegallery

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProfileGalleryApiResponse(
    val code: Int? = null,
    val message: String? = null,
    val success: Boolean? = null,

    @SerialName("data")
    val profileGallery: ProfileGalleryResponse? = null
)
