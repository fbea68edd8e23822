/*
 * Waits 2000 ms, then fetches the feed flow for query through the view model's searchUseCase and
 * collects it into a HandlerCollector.
 */
package app.search

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * Waits 2 seconds, then queries the repository for [query] and collects the results.
 */
class DelayedFetchLambda(
    private val viewModel: SearchViewModel,
    private val query: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(2000L)

        val feedRepo = viewModel.searchUseCase
        val flow = feedRepo.fetchFeed(query)

        // onCompletion fires on normal end, failure or cancellation, so ErrorHandlerLambda's state
        // update runs in every case.
        flow
            .onStart(FlowSuspendLambda(viewModel))
            .onCompletion(ErrorHandlerLambda(viewModel))
            .collect(HandlerCollector(viewModel, query, scope, 4))
    }
}
