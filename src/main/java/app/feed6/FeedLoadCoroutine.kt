/*
 * Suspends while the screen results, tagged "Feed" and wrapped twice, are collected by a
 * FeedEventCollector for this view model.
 */
package app.feed6

suspend fun FeedViewModel.loadFeed() {
        val oldFeed = NotificationSettingsUpdateContinuation(
            analyticsCollector(
                screenResultProvider.results,
                "Feed",
            ),
        )
        oldFeed.collect(FeedEventCollector(this, 0))
}
