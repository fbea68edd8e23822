/*
 * FeedAction holding a hashtag string; equality and copy come from the data class.
 */
package app.feed.action

data class HashtagClicked(val hashtag: String) : FeedAction()
