/*
 * Calls the feed API's unfriend endpoint inside a cold flow, which emits one result mapped by
 * toServerResult each time it is collected.
 */
package app.feed

import app.account2.HomeRepository
import app.repository.FeedRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import result.Result

/**
 * The unfriend use case that PostViewModelFactory hands to PostViewModel; holds only its repository.
 */
class FeedCountSource(val feedRepository: FeedRepository) {
    /** Ends the friendship with the user (friend/unfriend). */
    operator fun invoke(userId: Int): Flow<Result<Unit>> = flow {
        // Requires the repository to be a HomeRepository; the cast throws otherwise.
        emit((feedRepository as HomeRepository).feedApi.unfriend(userId).toServerResult())
    }
}
