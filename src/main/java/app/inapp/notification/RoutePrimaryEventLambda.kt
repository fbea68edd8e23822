package app.inapp.notification

import kotlinx.coroutines.flow.FlowCollector
import result.Err
import result.Ok
import result.Result

class RoutePrimaryEventLambda(
    private val repository: FlowCollector<Any?>
) {
    // Errors are passed on as they are, successes are wrapped again.
    suspend operator fun invoke(event: Result<Any?>) {
        // An Ok is emitted as Ok(Ok(value)), nested one level deeper than the incoming event.
        when(event) {
            is Err -> {
                repository.emit(event)
            }
            is Ok -> {
                repository.emit(Ok(event))
            }
        }
    }
}
