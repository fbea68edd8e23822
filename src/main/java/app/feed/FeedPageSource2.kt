/*
 * Builds a cold flow for each page request: every collection runs a new PageFlowProducer, which
 * fetches that page index from the repository.
 */
package app.feed

import app.repository.FeedRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion

class FeedPageSource2(val feedRepository: FeedRepository) {
    fun loadPage(pageIndex: Int): Flow<Any?> = flow {
        PageFlowProducer(this@FeedPageSource2, pageIndex).initialize(this)
    }.onCompletion { }
}
