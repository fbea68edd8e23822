package profile.gallery

import repository.ProfileGalleryRepository

/**
 * Holds the repository consumed by GalleryUploader.
 */
internal class GalleryRepositoryHolder(
    val profileGalleryRepository: ProfileGalleryRepository
)
