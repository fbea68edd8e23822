/*
 * Action carrying optional post, comment and reply ids plus the user id for accepting a friend
 * request.
 */
package app.feed.action

data class AcceptFriendRequest(
  val postId: String? = null,
  val commentId: String? = null,
  val commentReplyId: String? = null,
  val userId: Int,
) : FeedAction()
