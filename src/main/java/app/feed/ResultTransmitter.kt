/*
 * Passes results downstream in arrival order; an Err goes unchanged, while an upstream Ok("x")
 * arrives as Ok(Ok("x")), so collectors must unwrap twice to reach the value.
 */
package app.feed

import kotlinx.coroutines.flow.FlowCollector
import result.Err
import result.Ok
import result.Result

class ResultTransmitter(private val downstream: FlowCollector<Any?>) : FlowCollector<Result<Any?>> {
    override suspend fun emit(result: Result<Any?>) {
        when (result) {
            // The whole success result becomes the emitted value.
            is Ok -> downstream.emit(Ok(result))
            is Err -> downstream.emit(result)
        }
    }
}
