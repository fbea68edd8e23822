package app.userbio

import kotlinx.coroutines.flow.FlowCollector
import result.Result

class BioResultHandler(private val collector: FlowCollector<Result<*>>) {

    /**
     * A failure is re-emitted as is; a success is emitted wrapped in a second Result.Success.
     */
    suspend fun handle(result: Result<Unit>) {
        when (result) {
            is Result.Fail -> collector.emit(result)
            is Result.Success -> collector.emit(Result.Success(result))
        }
    }
}
