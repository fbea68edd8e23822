/*
 * Image alt-text payload whose four fields are all nullable and default to null.
 */
package app.feed.model

data class ImageAltText(
    val altText: String? = null,
    val imageId: String? = null,
    val imageUrl: String? = null,
    val text: String? = null
)
