/*
 * Used by OnboardingProfileLoader's onEach; since emit suspends, each payload result reaches the
 * downstream collector before the next is pulled.
 */
package app.onboarding2

import kotlinx.coroutines.flow.FlowCollector
import result.Err
import result.Ok
import result.Result

// Re-wraps successful data and passes errors through unchanged.
class ResultForwarder(
    private val collector: FlowCollector<Result<*>>,
) {
    suspend operator fun invoke(value: Result<*>) {
        when (value) {
            is Ok -> collector.emit(Ok(value.value))
            is Err -> collector.emit(value)
        }
    }
}
