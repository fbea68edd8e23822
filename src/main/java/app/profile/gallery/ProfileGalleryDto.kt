/*
 * Serializable gallery entry with image links, position, alt text and orientation, every field
 * nullable and defaulting to null.
 */
package app.profile.gallery

import java.io.Serializable

data class ProfileGalleryDto(
    val id: Int? = null,
    val thumbnailUrl: String? = null,
    val url: String? = null,
    val order: Int? = null,
    val alternativeText: String? = null,
    val orientation: String? = null,
) : Serializable
