/*
 * Updates the view model's state with a SourceStateReducer built from the view model, the given
 * source and the argument 0.
 */
package app.feed6

import app.feed.model.FeedResult
import kotlinx.coroutines.CoroutineScope

class StartSyncContinuation(
    private val viewModel: FeedViewModel,
    private val source: FeedResult,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.updateState(SourceStateReducer(viewModel, source, 0))
    }
}
