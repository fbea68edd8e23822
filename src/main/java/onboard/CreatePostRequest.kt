/*
 * Holds the inputs for creating a post: text content, image bytes with their alt text and
 * orientations, and the create_post form fields. Every field has a default, so callers set only
 * what they need.
 */
package onboard

data class CreatePostRequest(
    val content: String = "",
    val images: List<ByteArray> = emptyList(),
    val altText: List<String> = emptyList(),
    val imageOrientations: List<String> = emptyList(),
    // The create_post form's fields, as SocialApi.createPost sends them
    val postId: String = "",
    val postText: String = "",
    val actor: String = "",
    val postAttachments: List<String>? = null,
    val postPrivacy: String = "",
    val visibilityTo: String = "",
    val countryId: Int? = null,
)
