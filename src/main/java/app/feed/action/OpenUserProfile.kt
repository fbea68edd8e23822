/*
 * FeedEvent carrying a user id as a String rather than an Int.
 */
package app.feed.action

data class OpenUserProfile(val userId: String) : FeedEvent()
