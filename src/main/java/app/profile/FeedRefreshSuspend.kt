/*
 * Reduces a stop-modification action, then a load request carrying the feeds.
 */
package app.profile

import app.feed.model.FeedResult

suspend fun ProfileViewModel.FeedRefreshSuspend(feeds: MutableList<FeedResult?>) {
    reduceState(StopModificationFeeds())
    reduceState(LoadFeedRequest(feeds))
}
