/*
 * Relays upstream results in order, suspending on each downstream emit: a success is rebuilt as a
 * fresh Ok around the same value, and an Err passes through unchanged.
 */
package app.feed

import kotlinx.coroutines.flow.FlowCollector
import result.Err
import result.Ok
import result.Result

class ResultEmitter2(private val downstream: FlowCollector<Any?>) : FlowCollector<Result<Any?>> {
    override suspend fun emit(result: Result<Any?>) {
        when (result) {
            is Ok -> downstream.emit(Ok(result.value))
            is Err -> downstream.emit(result)
        }
    }
}
