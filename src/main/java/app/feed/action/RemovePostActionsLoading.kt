/*
 * FeedAction whose three optional ids default to null, so it may carry none.
 */
package app.feed.action

data class RemovePostActionsLoading(
    val postId: String? = null,
    val commentId: String? = null,
    val commentReplyId: String? = null,
) : FeedAction()
