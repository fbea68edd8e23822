/*
 * Removes a reaction through a cold flow that emits one result when collected.
 */
package app.feed3

import app.account2.HomeRepository
import app.feed.FeedRepository
import app.feed.toServerResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import result.Result

class FeedRepositoryWrapper(val feedRepository: FeedRepository) {
    /** Removes the signed-in user's reaction from a post (v2/remove_reaction). */
    operator fun invoke(postId: String?): Flow<Result<Unit>> = flow {
        // Requires a HomeRepository, and a null postId is sent as an empty string.
        emit((feedRepository as HomeRepository).feedApi.removeReaction(postId ?: "").toServerResult())
    }
}
