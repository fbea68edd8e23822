/*
 * Used by OnboardingFlagLoader inside onEach; because emit suspends, each result is handed
 * downstream before the next one is pulled from the repository flow.
 */
package app.onboarding2

import kotlinx.coroutines.flow.FlowCollector
import result.Err
import result.Ok
import result.Result

// Re-wraps successful data and passes errors through unchanged.
class ErrorResultRouter(
    private val collector: FlowCollector<Result<*>>,
) {
    suspend operator fun invoke(value: Result<*>) {
        when (value) {
            is Ok -> collector.emit(Ok(value.value))
            is Err -> collector.emit(value)
        }
    }
}
