package profile.gallery

import domain.ProfileGalleryRepository

/**
 * Holds the repository consumed by GalleryItemLoader.
 */
internal class GalleryItemHolder(
    val profileGalleryRepository: ProfileGalleryRepository
)
