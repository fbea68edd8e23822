/*
 * Binds a keyword, category and sort order to a DetailUseCase's repository, so invoking the object
 * streams the feed-detail load into a caller's collector as Unit results.
 */
package app.feed

import kotlinx.coroutines.flow.FlowCollector
import result.Err
import result.Ok
import result.Result

class FeedDetailFlow(
    val useCase: DetailUseCase,
    val keyword: String,
    val category: String,
    val sortOrder: String
) {
    // Forwards each repository result to the collector, replacing success payloads with Unit.
    suspend operator fun invoke(
        collector: FlowCollector<Result<Unit>>
    ) {
        // Runs in the caller's coroutine and returns only after the repository flow finishes, and
        // Err values are emitted as received.
        useCase.feedRepository.loadFeedDetail(keyword, category, sortOrder)
            .collect { result ->
                when (result) {
                    is Ok -> collector.emit(Ok(Unit))
                    is Err -> collector.emit(result)
                }
            }
    }
}
