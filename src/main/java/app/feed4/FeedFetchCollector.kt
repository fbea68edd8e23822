/*
 * Runs a user-profile fetch for one feed id through handleErrors and passes each outcome to a
 * caller's collector.
 */
package app.feed4

import app.account2.HomeRepository
import app.account2.UploadRequest
import app.account2.UserProfileFetch
import flows.BlockFlow
import flows.EachFlow
import flows.ValueCollector
import flows.drain
import requests.handleErrors

class FeedFetchCollector(
    private val repository: FeedRepositoryRef,
    private val feedId: String
) {
    suspend operator fun invoke(collector: ValueCollector<Any?>) {
        // Throws ClassCastException if the wrapped repository is not a HomeRepository.
        val homeRepository = repository.feedRepository as HomeRepository
        val feedFlow = handleErrors(
            BlockFlow(UserProfileFetch(homeRepository, feedId, null)),
            UploadRequest(3, 26, null)
        )
        // FeedStateForwarder nests each Success in a new Success before emitting.
        drain(
            EachFlow(
                feedFlow,
                FeedStateForwarder(
                    collector = collector
                )
            )
        )
    }
}
