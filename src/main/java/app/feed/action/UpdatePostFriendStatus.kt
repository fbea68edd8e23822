/*
 * FeedEvent with optional post, comment and reply ids, a required Int userId and an optional
 * error.
 */
package app.feed.action

data class UpdatePostFriendStatus(
    val postId: String? = null,
    val commentId: String? = null,
    val commentReplyId: String? = null,
    val userId: Int,
    val error: String? = null,
) : FeedEvent()
