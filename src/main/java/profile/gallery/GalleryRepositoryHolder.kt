package profile.gallery

import domain.ProfileGalleryRepository

/**
 * Holds the repository consumed by GalleryUploader.
 */
internal class GalleryRepositoryHolder(
    val profileGalleryRepository: ProfileGalleryRepository
)
