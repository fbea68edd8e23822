/*
 * Runs one feed fetch by setting loading, clearing the offset on refresh or when the state asks
 * for a reset, then collecting the count updater's flow. A true-flagged update is dispatched
 * before the flow starts, a false-flagged one when it ends, and every emission goes to
 * PostResultProcessor.
 */
package app.feed6

import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class LoadPostsContinuation(
    private val viewModel: FeedViewModel,
    private val refresh: Boolean,
    private val query: String?
) {
    suspend operator fun invoke() {
        viewModel.dispatch { it.copy(loading = true) }
        if (refresh || viewModel.state.value.shouldReset) {
            viewModel.dispatch { it.copy(offset = null) }
        }
        viewModel.countUpdater.let {
            // State is read after the offset dispatch, so a reset sends a null offset.
            val s = viewModel.state.value
            it.updateCount(s.selectedFilter, s.offset, query)
                .onStart { PostSubmitContinuation(viewModel, query)() }
                .onCompletion { SubmitErrorContinuation(viewModel, query)() }
                .collect(PostResultProcessor(viewModel, query, refresh))
        }
    }
}
