/*
 * Marks the feed as loading with no refresh error, then stores the given post ids as realTime.
 */
package app.feed6

internal class InitialLoadJob(
    private val viewModel: FeedViewModel,
    private val postIds: List<Int>,
) {

    suspend operator fun invoke() {
        viewModel.reduceState { copy(isLoading = true, refreshError = null) }

        viewModel.reduceState { copy(realTime = postIds)}
    }


}
