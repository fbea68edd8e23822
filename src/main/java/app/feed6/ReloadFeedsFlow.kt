package app.feed6

import app.feed.model.FeedResult

/**
 * Unlike a refresh, this also asks the list to scroll back to the top.
 */
private suspend fun ReloadFeedsFlow(viewModel: FeedViewModel, feeds: List<FeedResult?>) {
    // Update loading state.
    viewModel.reduceState { it.copy(isLoading = true) }
    // Update with new feeds.
    viewModel.reduceState { it.copy(feeds = feeds, reloadScrollToTop = true) }
}
