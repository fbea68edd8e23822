package app.upload

import kotlinx.coroutines.flow.FlowCollector
import result.Err
import result.Ok
import result.Result

// Forwards each upload result to the collector; a success is emitted wrapped in a new Ok.
class UploadResultCollector(private val collector: FlowCollector<Result<*>>) {
    /**
     * An Ok is wrapped again, so the collector receives Ok holding the original Ok, not its value.
     */
    suspend operator fun invoke(result: Result<*>) {
        when (result) {
            is Err -> collector.emit(result)
            is Ok -> collector.emit(Ok(result))
        }
    }
}
