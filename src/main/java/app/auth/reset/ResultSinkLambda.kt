/*
 * Re-emits every Result into the stored collector, leaving an Err untouched and putting an Ok
 * inside another Ok.
 */
package app.auth.reset

import kotlinx.coroutines.flow.FlowCollector
import result.Err
import result.Ok
import result.Result

class ResultSinkLambda(private val collector: FlowCollector<Result<*>>) : suspend (Result<*>) -> Unit {
    override suspend fun invoke(result: Result<*>) {
        when (result) {
            is Err -> collector.emit(result)
            is Ok -> collector.emit(Ok(result))
        }
    }
}
