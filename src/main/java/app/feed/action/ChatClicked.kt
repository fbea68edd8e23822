/*
 * Carries one other-user id string as a FeedAction, compared by value.
 */
package app.feed.action

data class ChatClicked(val otherUserId: String) : FeedAction()
