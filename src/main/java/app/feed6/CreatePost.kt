/*
 * Tab event holding text content, image byte arrays, alt-text strings and orientation strings.
 */
package app.feed6

data class CreatePost(
    val content: String,
    val images: List<ByteArray>,
    val altTexts: List<String>,
    val imageOrientations: List<String>
) : TabEvent()
