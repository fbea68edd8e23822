/*
 * Wraps a feed repository so that adding a reaction returns a cold flow, which emits one server
 * result when collected.
 */
package app.feed3

import app.account2.HomeRepository
import app.feed.FeedRepository
import app.feed.toServerResult
import app.reaction.AddReactionResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import result.Result

class FeedRepositoryHolder(val feedRepository: FeedRepository) {
    /** Adds the actor's reaction to a post, comment or reply (v2/react). */
    operator fun invoke(postId: String, actors: String, reaction: String): Flow<Result<AddReactionResponse>> = flow {
        // The repository must be a HomeRepository, or the cast throws ClassCastException when the
        // flow is collected.
        emit((feedRepository as HomeRepository).feedApi.addReaction(postId, actors, reaction).toServerResult())
    }
}
