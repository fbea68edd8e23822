/*
 * FeedAction carrying a single post id string that cannot be null.
 */
package app.feed.action

data class RemovePostActions(val postId: String) : FeedAction()
