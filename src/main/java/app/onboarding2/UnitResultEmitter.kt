package app.onboarding2

import kotlinx.coroutines.flow.FlowCollector
import result.Err
import result.Ok
import result.Result

// Replaces successful data with Unit and passes errors through unchanged.
class UnitResultEmitter(
    private val collector: FlowCollector<Result<*>>,
) {
    /**
     * Any Success data is dropped, so collectors see only that the step succeeded.
     */
    suspend operator fun invoke(value: Result<*>) {
        when (value) {
            is Ok -> collector.emit(Ok(Unit))
            is Err -> collector.emit(value)
        }
    }
}
