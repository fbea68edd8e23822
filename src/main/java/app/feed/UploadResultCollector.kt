/*
 * Relays each upload result downstream, emitting successes as a new Ok wrapping the original Ok
 * and errors unchanged.
 */
package app.feed

import kotlinx.coroutines.flow.FlowCollector
import result.Err
import result.Ok
import result.Result

class UploadResultCollector(private val collector: FlowCollector<Any?>) {
    suspend fun create(result: Result<FeedId>): Unit {
        when(result) {
            is Ok -> collector.emit(Ok(result))
            is Err -> collector.emit(result)
        }
    }

}
