/*
 * Forwards each upstream result downstream in arrival order: a success is rebuilt as a new Ok
 * holding the same value, and an Err passes through unchanged.
 */
package app.feed

import kotlinx.coroutines.flow.FlowCollector
import result.Err
import result.Ok
import result.Result

class ResultForwarder(private val downstream: FlowCollector<Any?>) : FlowCollector<Result<Any?>> {
    override suspend fun emit(result: Result<Any?>) {
        when (result) {
            is Ok -> downstream.emit(Ok(result.value))
            is Err -> downstream.emit(result)
        }
    }
}
