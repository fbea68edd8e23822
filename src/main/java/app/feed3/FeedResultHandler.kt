package app.feed3

import kotlinx.coroutines.flow.FlowCollector
import result.Err
import result.Ok
import result.Result

/**
 * Same forwarding as FeedStateCollector, but for HomeStateDto results from the feeds flow.
 */
class FeedResultHandler(private val collector: FlowCollector<Any>) {


    // Passes each result on to the outer collector; a success is wrapped in a new Ok.
    suspend fun handle(result: Result<HomeStateDto>) = when (result) {
        is Ok -> collector.emit(Ok(result))
        is Err -> collector.emit(result)
    }


}
