/*
 * Wraps a FeedRepository and turns a user search into a cold flow that emits exactly one Result
 * holding a list of UserDetails.
 */
package app.feed4

import app.account2.HomeRepository
import app.feed.model.UserDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import repository.FeedRepository
import result.Err
import result.Ok
import result.Result

/**
 * FeedRefreshCollector also reads this property and casts it to HomeRepository.
 */
class FeedRepositoryBox(
    val feedRepository: FeedRepository
) {
    /**
     * The users whose name starts with [searchUsername] (search_username), as the post composer
     * suggests them; a failed search emits its ApiError.
     */
    operator fun invoke(searchUsername: String): Flow<Result<List<UserDetails>>> = flow {
        // This runs only when the flow is collected, so a repository that is not a HomeRepository
        // throws ClassCastException then, not when invoke is called.
        val searchApi = (feedRepository as HomeRepository).searchApi
        // A null results list gives an empty list and null users are dropped; a missing text field
        // becomes an empty string and a missing id becomes 0.
        when (val result = searchApi.searchUsers(searchUsername)) {
            is Ok -> emit(Ok(result.value.results.orEmpty().filterNotNull().map { user ->
                UserDetails(
                    spIAm = user.iAm ?: "",
                    spImageUrl = user.imageUrl ?: "",
                    spName = user.name ?: "",
                    spPronoun = user.pronoun ?: "",
                    spZenlaTix = user.zenlaTix ?: "",
                    spUsername = user.username ?: "",
                    userId = user.id ?: 0,
                )
            }))
            is Err -> emit(Err(result.error))
        }
    }
}
