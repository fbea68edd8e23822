package onboard

/**
 * Not serializable, so images travel as raw bytes in this form.
 */
data class CreatePostRequest(
    val content: String = "",
    val images: List<ByteArray> = emptyList(),
    val altText: List<String> = emptyList(),
    val imageOrientations: List<String> = emptyList(),
)
