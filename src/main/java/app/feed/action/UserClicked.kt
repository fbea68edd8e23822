/*
 * FeedAction carrying a user id as a String, while RemoveFriend uses an Int.
 */
package app.feed.action

data class UserClicked(val userId: String) : FeedAction()
