package app.homeaddress

import result.Err
import result.Ok
import result.Result
import kotlinx.coroutines.flow.FlowCollector

// Re-emits each repository result to the collector of the outer flow.
internal class ResultForwarder(
    private val collector: FlowCollector<Result<*>>,
) : suspend (Result<*>) -> Unit {
    /**
     * Err results pass through unchanged, while Ok results are wrapped in a further Ok before
     * being emitted, so collectors see Ok(Ok(...)).
     */
    override suspend fun invoke(result: Result<*>) {
        when (result) {
            is Err -> collector.emit(result)
            is Ok -> collector.emit(Ok(result))
        }
    }
}
