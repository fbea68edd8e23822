/*
 * Passes each result of a bio update on to a shared flow collector.
 */
package app.userbio

import kotlinx.coroutines.flow.FlowCollector
import result.Err
import result.Ok
import result.Result

class BioResultHandler(private val collector: FlowCollector<Result<*>>) {

    suspend fun handle(result: Result<Unit>) {
        // An Err is emitted unchanged, while an Ok is wrapped in a further Ok.
        when (result) {
            is Err -> collector.emit(result)
            is Ok -> collector.emit(Ok(result))
        }
    }
}
