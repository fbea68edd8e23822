/*
 * Action carrying optional post, comment and reply ids plus the reaction string to add.
 */
package app.feed.action

data class AddPostActionsReaction(
  val postId: String? = null,
  val commentId: String? = null,
  val commentReplyId: String? = null,
  val reaction: String,
) : FeedAction()
