/*
 * Loads one feed by id and forwards each result to an outer collector. A PostIdFormCoroutine
 * builds the flow, withErrorHandler wraps it, and FeedResultHandler re-emits each result. The
 * holder's repository must be a HomeRepository, or the cast throws.
 */
package app.feed3

import app.account2.HomeRepository
import app.account2.PostIdFormCoroutine
import app.account2.UploadRequest
import app.flowbuilders.withErrorHandler
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach

class LoadFeedsCoroutine(private val holder: FeedRepositoryWrapper, private val feedId: String) {

    suspend operator fun invoke(collector: FlowCollector<Any>) {
        val feedRepository = (holder.feedRepository as HomeRepository)

        flow(PostIdFormCoroutine(feedRepository, feedId, null))
            .withErrorHandler(UploadRequest(3, 23, null))
            .onEach(FeedResultHandler(collector)::handle)
            .collect()

    }

}
