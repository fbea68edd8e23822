/*
 * Holds one image's orientation, alt text, URLs and thumbnail size, all nullable and defaulting to
 * null, and is read and written by ImageSerializer.
 */
package app.feed2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = ImageSerializer::class)
data class Image (
    val imageOrientation: String? = null,
    val alternativeText: String? = null,
    val imageUrl: String? = null,
    val thumbnailHeight: Int? = null,
    val thumbnailUrl: String? = null,
    val thumbnailWidth: Int? = null
) {
    companion object {
    }

}
