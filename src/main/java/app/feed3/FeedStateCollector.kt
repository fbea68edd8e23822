package app.feed3

import kotlinx.coroutines.flow.FlowCollector
import result.Err
import result.Ok
import result.Result

/**
 * Adapts a feed flow's results for a collector that accepts any value; errors pass through
 * unchanged.
 */
class FeedStateCollector(private val collector: FlowCollector<Any>) {

    // Passes each result on to the outer collector; a success is wrapped in a new Ok.
    suspend fun handle(result: Result<ListViewState>) = when (result) {
        is Ok -> collector.emit(Ok(result))
        is Err -> collector.emit(result)
    }

}
