/*
 * Carries the profile gallery repository that GalleryItemLoader reads per item.
 */
package profile.gallery

import repository.ProfileGalleryRepository

class GalleryItemHolder(
    val profileGalleryRepository: ProfileGalleryRepository
)
