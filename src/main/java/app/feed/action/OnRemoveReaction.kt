/*
 * FeedEvent holding a reaction id string, not matched by a when over FeedAction.
 */
package app.feed.action

data class OnRemoveReaction(val reactionId: String) : FeedEvent()
