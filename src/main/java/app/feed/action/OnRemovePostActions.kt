/*
 * FeedEvent carrying one post id, outside the sealed FeedAction set.
 */
package app.feed.action

data class OnRemovePostActions(val postId: String) : FeedEvent()
