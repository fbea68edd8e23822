package app.search

import app.address.StateUpdater
import kotlinx.coroutines.flow.FlowCollector

/**
 * Updates the view model state once the search flow completes.
 */
class ErrorHandlerLambda(
    private val viewModel: SearchViewModel
) : suspend (FlowCollector<*>, Throwable?) -> Unit {

    /**
     * Runs on normal completion, failure and cancellation alike, so the flag set at start is
     * always cleared; cause is ignored.
     */
    override suspend fun invoke(collector: FlowCollector<*>, cause: Throwable?) {
        val lambda = StateUpdater(false, 9)
        viewModel.updateState(lambda)
    }
}
