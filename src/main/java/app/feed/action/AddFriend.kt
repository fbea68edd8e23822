/*
 * Action carrying optional post, comment and reply ids plus the user id to add as a friend.
 */
package app.feed.action

data class AddFriend(
  val postId: String? = null,
  val commentId: String? = null,
  val commentReplyId: String? = null,
  val userId: Int,
) : FeedAction()
