/*
 * One gallery image decoded from JSON, with snake_case keys mapped to camelCase properties.
 */
package profilegallery

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is nullable and defaults to null, so missing keys decode without error.
 */
@Serializable
data class ProfileGalleryResponse(
    val id: Int? = null,
    @SerialName("thumbnail_url")
    val thumbnailUrl: String? = null,
    val url: String? = null,
    val order: Int? = null,
    @SerialName("alternative_text")
    val alternativeText: String? = null,
    @SerialName("image_orientation")
    val orientation: String? = null
)
