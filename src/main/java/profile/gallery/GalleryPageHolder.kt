package profile.gallery

import repository.ProfileGalleryRepository

/**
 * Holds the repository consumed by GalleryPageFlow.
 */
internal class GalleryPageHolder(
    val profileGalleryRepository: ProfileGalleryRepository
)
