/*
 * Carries the profile gallery repository that GalleryPageFlow queries by page.
 */
package profile.gallery

import repository.ProfileGalleryRepository

class GalleryPageHolder(
    val profileGalleryRepository: ProfileGalleryRepository
)
