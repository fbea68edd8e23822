/*
 * FeedEvent carrying a channel id string, with value equality from the data class.
 */
package app.feed.action

data class OpenPostActionsChatScreen(val channelId: String) : FeedEvent()
