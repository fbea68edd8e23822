/*
 * FeedEvent carrying a hashtag string, kept outside the FeedAction hierarchy.
 */
package app.feed.action

data class OpenPostActionsHashtagScreen(val hashtag: String) : FeedEvent()
