/*
 * Collects the repository's getFeed flow for one page index and passes each emission through
 * FeedResultEmitter to the caller's collector.
 */
package app.feed

import kotlinx.coroutines.flow.FlowCollector

class PageFlowProducer(private val pageSource: FeedPageSource2, private val pageIndex: Int) {
    suspend fun initialize(collector: FlowCollector<Any?>) {
        val upstream = pageSource.feedRepository.getFeed(pageIndex)

        upstream.collect(FeedResultEmitter(collector))
    }
}
