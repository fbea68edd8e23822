/*
 * Immutable, serializable response wrapper: status fields plus one optional gallery entry, all
 * defaulting to null.
 */
package app.profile.gallery

import java.io.Serializable

data class ProfileGalleryApiDto(
    val code: Int? = null,
    val message: String? = null,
    val success: Boolean? = null,
    val profileGalleryDto: ProfileGalleryDto? = null,
) : Serializable
