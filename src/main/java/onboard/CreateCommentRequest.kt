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
)
