/*
 * Fetches an activity's reactions from the feed API in a cold flow that emits one result, with
 * failures mapped to ServerError by toServerResult.
 */
package app.feed

import app.account2.HomeRepository
import app.reaction.GetReactionsResponse
import app.repository.FeedRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import result.Result

/**
 * The post's reactions use case that PostViewModelFactory hands to PostViewModel; holds only its
 * repository.
 */
class FeedSearchSource(val feedRepository: FeedRepository) {
    /** Who reacted to the activity, and how (v2/user_reactions). */
    operator fun invoke(activityId: String): Flow<Result<GetReactionsResponse>> = flow {
        // Requires the repository to be a HomeRepository; the cast throws otherwise.
        emit((feedRepository as HomeRepository).feedApi.getReactions(activityId).toServerResult())
    }
}
