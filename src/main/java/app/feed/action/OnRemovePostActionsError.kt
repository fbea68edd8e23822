/*
 * FeedEvent with a post id and an optional error that defaults to null.
 */
package app.feed.action

data class OnRemovePostActionsError(val postId: String, val error: String? = null) : FeedEvent()
