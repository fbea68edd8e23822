/*
 * Forwards each Result to the downstream collector: an Err passes through as is, while an Ok is
 * wrapped in a second Ok first.
 */
package app.interest.flow

import kotlinx.coroutines.flow.FlowCollector
import result.Err
import result.Ok
import result.Result

class ResultStateEmitter(
    private val downstream: FlowCollector<Any?>,
) {
    suspend fun emit(result: Result<*>) {
        when (result) {
            is Err<*> -> downstream.emit(result)
            is Ok<*> -> downstream.emit(Ok(result))
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
