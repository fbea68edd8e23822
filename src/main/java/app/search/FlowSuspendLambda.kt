package app.search

import app.address.StateUpdater
import kotlinx.coroutines.flow.FlowCollector

/**
 * Updates the view model state when the search flow starts.
 */
class FlowSuspendLambda(
    private val viewModel: SearchViewModel
) : suspend (FlowCollector<*>) -> Unit {

    /**
     * The collector is unused; only the state update matters.
     */
    override suspend fun invoke(collector: FlowCollector<*>) {
        // True marks the start; the matching completion handler passes false with the same 9.
        val lambda = StateUpdater(true, 9)
        viewModel.updateState(lambda)
    }
}
