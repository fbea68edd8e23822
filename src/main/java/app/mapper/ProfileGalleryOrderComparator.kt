/*
 * Compares gallery images by order alone through compareValues. Equal positions tie and keep their
 * list order under a stable sort.
 */
package app.mapper

import profilegallery.ProfileGalleryResponse

/**
 * Orders a profile's gallery images by their position (order); images without one come first.
 */
class ProfileGalleryOrderComparator : Comparator<ProfileGalleryResponse> {
    override fun compare(a: ProfileGalleryResponse, b: ProfileGalleryResponse): Int =
        compareValues(a.order, b.order)
}
