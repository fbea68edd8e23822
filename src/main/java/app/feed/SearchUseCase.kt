package app.feed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import repository.FeedRepository
import result.Result

/**
 * Exposes the repository to SearchFeedFlow2, which reads it on each invocation.
 */
class SearchUseCase(
    val feedRepository: FeedRepository
) {
    /** Removes the post (the repository's searchFeed is its v2/remove_post call), through SearchFeedFlow2. */
    operator fun invoke(postId: String): Flow<Result<Unit>> = flow { SearchFeedFlow2(this@SearchUseCase, postId)(this) }
}
