/*
 * Action that carries post text with lists of image bytes, alt texts and image orientations.
 */
package app.profile

data class CreatePost(
    val content: String,
    val images: List<ByteArray>,
    val altTexts: List<String>,
    val imageOrientations: List<String>
): StateAction()
