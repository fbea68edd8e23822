/*
 * Passes report results to a flow collector: an Ok goes through as is, and an Err is emitted
 * inside a new Err.
 */
package app.user

import kotlinx.coroutines.flow.FlowCollector
import result.Err
import result.Ok
import result.Result

class ReportUserResultHandler(private val collector: FlowCollector<Result<*>>) : suspend (Result<*>) -> Unit {

    override suspend fun invoke(it: Result<*>) {
        when (it) {
            is Ok -> collector.emit(it)
            is Err -> collector.emit(Err(it))
        }
    }
}
