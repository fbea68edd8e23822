package app.health.support

import kotlinx.coroutines.flow.FlowCollector
import result.Err
import result.Ok
import result.Result

/**
 * Routes one result into the collector; only Err and Ok are handled, so another Result subtype
 * will not compile here.
 */
class ResultRouterOne(
    private val collector: FlowCollector<Any?>,
) {
    // Errors are passed on as they are; successes are wrapped in a new Ok.
    suspend fun route(result: Result<*>) =
        when (result) {
            is Err<*> -> collector.emit(result)
            is Ok<*> -> collector.emit(Ok(result))
        }
}
