/*
 * Turns loading on, then collects the post use case for the given ids and turns loading off on
 * each emitted value.
 */
package app.feed6

internal class LoadReactionsJob(
    private val viewModel: FeedViewModel,
    private val postIds: List<Int>?,
) {

    suspend operator fun invoke() {
        viewModel.reduceState { copy(isLoading = true) }
        viewModel.getPostUseCase(postIds)
            .collect {

                viewModel.reduceState { copy(isLoading = false) }
            }
    }
}
