package app.feed

import kotlinx.coroutines.flow.FlowCollector
import result.Err
import result.Ok
import result.Result

/**
 * Holds a use case and a keyword; each invocation runs one search against the repository and pipes
 * it into the given collector.
 */
class SearchFeedFlow2(
    val useCase: SearchUseCase,
    val keyword: String
) {
    // Forwards each repository result to the collector, replacing success payloads with Unit.
    suspend operator fun invoke(
        collector: FlowCollector<Result<Unit>>
    ) {
        // The Err branch re-emits the original result, so error details reach the collector
        // unchanged; only success payloads are dropped.
        useCase.feedRepository.searchFeed(keyword)
            .collect { result ->
                when (result) {
                    is Ok -> collector.emit(Ok(Unit))
                    is Err -> collector.emit(result)
                }
            }
    }
}
