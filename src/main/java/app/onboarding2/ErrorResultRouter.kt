package app.onboarding2

import kotlinx.coroutines.flow.FlowCollector
import result.Result

// Re-wraps successful data and passes errors through unchanged.
class ErrorResultRouter(
    private val collector: FlowCollector<Result<*>>,
) {
    /**
     * Despite the name, Success is forwarded too, rebuilt around the same data; Error passes
     * through unchanged.
     */
    suspend operator fun invoke(value: Result<*>) {
        when (value) {
            is Result.Success -> collector.emit(Result.Success(value.data))
            is Result.Error -> collector.emit(value)
        }
    }
}
