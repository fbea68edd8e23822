/*
 * Turns the repository's list fetch for one page into a cold flow of Unit results, so callers
 * learn only of success or the error.
 */
package app.feed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import repository.FeedRepository
import result.Err
import result.Ok
import result.Result

class ListUseCase(
    val feedRepository: FeedRepository
) {
    fun loadPage(page: Int): Flow<Result<Unit>> {
        // Nothing runs until the returned flow is collected, and each collection calls fetchList
        // again.
        val flow = flow {
            feedRepository.fetchList(page)
                .collect { result ->
                    when (result) {
                        is Ok -> emit(Ok(Unit))
                        is Err -> emit(result)
                    }
                }
        }
        return flow.onCompletion { }
    }
}
