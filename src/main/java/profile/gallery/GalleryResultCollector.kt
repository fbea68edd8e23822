package profile.gallery

import kotlinx.coroutines.flow.FlowCollector
import result.Err
import result.Ok
import result.Result

internal class GalleryResultCollector(
    private val collector: FlowCollector<Result<*>>
) : suspend (Result<*>) -> Unit {

    // Errors are passed through; successful results are wrapped before re-emitting.
    override suspend fun invoke(value: Result<*>) {
        // Ok values are nested inside a new Ok, so downstream receives Ok wrapping the original
        // Ok.
        when (value) {
            is Err -> collector.emit(value)
            is Ok -> collector.emit(Ok(value))
        }
    }
}
