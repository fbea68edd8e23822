/*
 * Loads feed state for one feed id and date range into an outer collector. A RequestTokenCoroutine
 * drives the flow, and withErrorHandler wraps it. Each result goes to a FeedStateCollector, which
 * re-emits it, and collect() suspends until the flow finishes.
 */
package app.feed3

import app.account2.HomeRepository
import app.account2.RequestTokenCoroutine
import app.account2.UploadRequest
import app.flowbuilders.withErrorHandler
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach

class LoadFeedCoroutine(
    private val repository: FeedRepositoryHolder,
    private val feedId: String,
    private val startDate: String?,
    private val endDate: String?
) {

    suspend operator fun invoke(collector: FlowCollector<Any>) {
        val feedRepository = repository.feedRepository as HomeRepository

        flow(RequestTokenCoroutine(feedRepository, feedId, endDate, startDate, null))
            .withErrorHandler(UploadRequest(3, 8, null))
            .onEach(FeedStateCollector(collector)::handle)
            .collect()
    }
}
