/*
 * Image and thumbnail details; thumbnail height and width have no defaults, so every caller must
 * pass them.
 */
package app.feed.model

data class ImageData(
    val imageOrientation: String = "",
    val alternativeText: String = "",
    val imageUrl: String = "",
    val thumbnailHeight: Int,
    val thumbnailUrl: String = "",
    val thumbnailWidth: Int
)
