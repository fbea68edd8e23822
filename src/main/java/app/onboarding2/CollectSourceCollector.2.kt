package app.onboarding2

import kotlinx.coroutines.flow.FlowCollector
import result.Result

class CollectSourceCollector(
    private val collector: FlowCollector<Result<*>>,
) {
    /**
     * Forwards the result as is, Success and Error alike, with no re-wrapping.
     */
    suspend operator fun invoke(value: Result<*>) {
        collector.emit(value)
    }
}
