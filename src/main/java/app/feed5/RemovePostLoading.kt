/*
 * Dialog state with optional post, comment and reply ids, each defaulting to null.
 */
package app.feed5

data class RemovePostLoading(val postId: String? = null, val commentId: String? = null, val commentReplyId: String? = null) : DialogState()
