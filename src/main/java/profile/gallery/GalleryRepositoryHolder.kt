/*
 * Carries the profile gallery repository that GalleryUploader sends images through.
 */
package profile.gallery

import repository.ProfileGalleryRepository

class GalleryRepositoryHolder(
    val profileGalleryRepository: ProfileGalleryRepository
)
