/*
 * Runs a user-list fetch for one feed id through handleErrors and passes each outcome to a
 * caller's collector.
 */
package app.feed4

import app.account2.HomeRepository
import app.account2.UploadRequest
import app.account2.UserListFetch
import flows.BlockFlow
import flows.EachFlow
import flows.ValueCollector
import flows.drain
import requests.handleErrors

class FeedRefreshCollector(
    private val repository: FeedRepositoryBox,
    private val feedId: String
) {
    suspend operator fun invoke(collector: ValueCollector<Any?>) {
        // Throws ClassCastException if the boxed repository is not a HomeRepository.
        val homeRepository = repository.feedRepository as HomeRepository
        val feedFlow = handleErrors(
            BlockFlow(UserListFetch(homeRepository, feedId, null)),
            UploadRequest(3, 28, null)
        )
        // FeedStatusForwarder nests each Success in a new Success; Failures pass on unchanged.
        drain(
            EachFlow(
                feedFlow,
                FeedStatusForwarder(
                    collector = collector
                )
            )
        )
    }
}
