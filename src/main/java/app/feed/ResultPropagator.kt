/*
 * Relays results in order, but nests each success: Ok(5) from upstream reaches downstream as
 * Ok(Ok(5)), so collectors must unwrap twice to get the value. Errors pass unchanged.
 */
package app.feed

import kotlinx.coroutines.flow.FlowCollector
import result.Err
import result.Ok
import result.Result

class ResultPropagator(private val downstream: FlowCollector<Any?>) : FlowCollector<Result<Any?>> {
    override suspend fun emit(result: Result<Any?>) {
        when (result) {
            // The whole success result becomes the emitted value.
            is Ok -> downstream.emit(Ok(result))
            is Err -> downstream.emit(result)
        }
    }
}
