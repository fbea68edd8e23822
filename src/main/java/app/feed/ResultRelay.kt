/*
 * Relays each upstream result downstream in order: a success becomes a new Ok around the same
 * value, and an Err is emitted unchanged.
 */
package app.feed

import kotlinx.coroutines.flow.FlowCollector
import result.Err
import result.Ok
import result.Result

class ResultRelay(private val downstream: FlowCollector<Any?>) : FlowCollector<Result<Any?>> {
    override suspend fun emit(result: Result<Any?>) {
        when (result) {
            is Ok -> downstream.emit(Ok(result.value))
            is Err -> downstream.emit(result)
        }
    }
}
