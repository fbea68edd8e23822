/*
 * FeedEvent carrying a post id; instances with equal ids compare equal.
 */
package app.feed.action

data class OnRemovePostActionsSuccess(val postId: String) : FeedEvent()
