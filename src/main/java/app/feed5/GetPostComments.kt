/*
 * Event requesting a post's comments, optionally after a given comment id.
 */
package app.feed5

data class GetPostComments(val postId: String, val lastCommentId: String? = null) : ReportScreenEvent()
