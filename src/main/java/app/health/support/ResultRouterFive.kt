package app.health.support

import kotlinx.coroutines.flow.FlowCollector
import result.Err
import result.Ok
import result.Result

/**
 * Routes one result into the collector; collectors must unwrap Ok twice to reach the inner value.
 */
class ResultRouterFive(
    private val collector: FlowCollector<Any?>,
) {
    // Errors are passed on as they are; successes are wrapped in a new Ok.
    suspend fun route(result: Result<*>) =
        when (result) {
            is Err<*> -> collector.emit(result)
            is Ok<*> -> collector.emit(Ok(result))
        }
}
