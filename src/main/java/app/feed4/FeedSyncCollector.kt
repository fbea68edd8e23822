/*
 * Runs a token-refresh call for one feed id and tag through handleErrors and passes each outcome
 * to a caller's collector via FeedResultCollector.
 */
package app.feed4

import app.account2.HomeRepository
import app.account2.TokenRefreshCall
import app.account2.UploadRequest
import flows.BlockFlow
import flows.EachFlow
import flows.ValueCollector
import flows.drain
import requests.handleErrors

class FeedSyncCollector(
    private val repository: FeedRepositoryHolder,
    private val feedId: String,
    private val feedTag: String
) {
    suspend operator fun invoke(collector: ValueCollector<Any?>) {
        // Throws ClassCastException if the held repository is not a HomeRepository.
        val homeRepository = repository.feedRepository as HomeRepository
        // Unlike the fetch and refresh collectors, this call also takes feedTag.
        val feedFlow = handleErrors(
            BlockFlow(TokenRefreshCall(homeRepository, feedId, feedTag, null)),
            UploadRequest(3, 27, null)
        )
        drain(
            EachFlow(
                feedFlow,
                FeedResultCollector(
                    collector = collector
                )
            )
        )
    }
}
