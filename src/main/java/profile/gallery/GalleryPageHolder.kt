package profile.gallery

import domain.ProfileGalleryRepository

/**
 * Holds the repository consumed by GalleryPageFlow.
 */
internal class GalleryPageHolder(
    val profileGalleryRepository: ProfileGalleryRepository
)
