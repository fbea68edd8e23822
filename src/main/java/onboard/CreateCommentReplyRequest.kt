/*
 * Holds the inputs for replying to a comment: the text, the target ids, an optional image with its
 * alt text and orientation, and the form fields.
 */
package onboard

data class CreateCommentReplyRequest(
    val content: String = "",

    val commentId: String = "",

    val image: ByteArray? = null,

    val altText: String? = null,

    val imageOrientation: String? = null,
    // The create_comment_reply form's fields, as SocialApi.createCommentReply sends them
    val postId: String = "",
    val comment: String = "",
    val actor: String = "",
    val countryId: Int? = null,
    val isPostComment: Boolean = false,
)
