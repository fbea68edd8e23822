/*
 * Event identifying a reply by both its comment id and reply id.
 */
package app.feed5

data class RemoveCommentReply(val commentId: String, val commentReplyId: String) : ReportScreenEvent()
