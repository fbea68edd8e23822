/*
 * Marks the view model as loading, then replaces its feeds with the given list.
 */
package app.feed6

import app.feed.model.FeedResult

suspend fun RefreshFeedsFlow(viewModel: FeedViewModel, feeds: List<FeedResult?>) {
    // Update loading state.
    viewModel.reduceState { it.copy(isLoading = true) }
    viewModel.reduceState { it.copy(feeds = feeds) }
}
