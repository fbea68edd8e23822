/*
 * Forwards each Result to the wrapped collector: an Err passes through unchanged, while an Ok is
 * emitted wrapped inside a new Ok.
 */
package app.auth.reset

import kotlinx.coroutines.flow.FlowCollector
import result.Err
import result.Ok
import result.Result

class OutcomeSink(private val collector: FlowCollector<Result<*>>) : suspend (Result<*>) -> Unit {
    override suspend fun invoke(result: Result<*>) {
        when (result) {
            is Err -> collector.emit(result)
            is Ok -> collector.emit(Ok(result))
        }
    }
}
