package app.onboarding2

import kotlinx.coroutines.flow.FlowCollector
import result.Result

// Re-wraps successful data and passes errors through unchanged.
class ResultEmitter(
    private val collector: FlowCollector<Result<*>>,
) {
    /**
     * Success is rebuilt around the same data; Error reaches the collector as the same instance.
     */
    suspend operator fun invoke(value: Result<*>) {
        when (value) {
            is Result.Success -> collector.emit(Result.Success(value.data))
            is Result.Error -> collector.emit(value)
        }
    }
}
