/*
 * FeedAction whose three target ids may all be null, while userId is required.
 */
package app.feed.action

data class RemoveFriend(
    val postId: String? = null,
    val commentId: String? = null,
    val commentReplyId: String? = null,
    val userId: Int,
) : FeedAction()
