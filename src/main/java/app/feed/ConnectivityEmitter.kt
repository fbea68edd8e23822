/*
 * Pushes one Result<Unit> per call into the collector given at construction, emitting successes as
 * a new Ok(Unit) and errors unchanged.
 */
package app.feed

import kotlinx.coroutines.flow.FlowCollector
import result.Err
import result.Ok
import result.Result

class ConnectivityEmitter(
    val collector: FlowCollector<Result<Unit>>
) {
    suspend operator fun invoke(result: Result<Unit>) {
        when (result) {
            is Ok -> collector.emit(Ok(Unit))
            is Err -> collector.emit(result)
        }
    }
}
