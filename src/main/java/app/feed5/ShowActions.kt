/*
 * A report-screen event giving action visibility plus optional target ids and flags; every field
 * except visibility has a default.
 */
package app.feed5

data class ShowActions(
    val isActionsVisible: Boolean,
    val userId: Int? = null,
    val postId: String? = null,
    val selectedText: String? = null,
    val commentId: String? = null,
    val commentReplyId: String? = null,
    val isPost: Boolean = false,
    val friendStatus: String? = null,
    val isComment: Boolean = false,
    val isCommentReply: Boolean = false
) : ReportScreenEvent()
