package onboard

/**
 * Same shape as the reply request but keyed by postId; ByteArray fields break structural equals.
 */
data class CreateCommentRequest(
    val content: String = "",

    val postId: String = "",

    val image: ByteArray? = null,

    val altText: String? = null,

    val imageOrientation: String? = null,
    // The create_comment form's fields, as SocialApi.createComment sends them
    val comment: String = "",
    val actor: String = "",
    val countryId: Int? = null,
    val visibilityTo: String = "",
)
