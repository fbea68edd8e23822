package profile.gallery

import repository.ProfileGalleryRepository

/**
 * Holds the repository consumed by GalleryItemLoader.
 */
internal class GalleryItemHolder(
    val profileGalleryRepository: ProfileGalleryRepository
)
