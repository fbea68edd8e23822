package app.upload

import kotlinx.coroutines.flow.FlowCollector
import result.Err
import result.Ok
import result.Result

// Forwards each upload result to the collector; a success is emitted wrapped in a new Ok.
class UploadStatusCollector(private val collector: FlowCollector<Result<*>>) {
    /**
     * An Err passes through unchanged, while an Ok arrives nested inside another Ok.
     */
    suspend operator fun invoke(result: Result<*>) {
        when (result) {
            is Err -> collector.emit(result)
            is Ok -> collector.emit(Ok(result))
        }
    }
}
