/*
 * FeedAction pairing a post id with a reaction id, both required.
 */
package app.feed.action

data class RemovePostActionsReaction(val postId: String, val reactionId: String) : FeedAction()
