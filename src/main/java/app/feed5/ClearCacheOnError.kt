/*
 * Completion handler for a flow: whether or not a cause is given, it reduces view model state with
 * StateUpdater(false, 24).
 */
package app.feed5

import app.address.StateUpdater
import kotlinx.coroutines.flow.FlowCollector

class ClearCacheOnError(val viewModel: PostCommentsViewModel) : suspend (FlowCollector<Any?>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, cause: Throwable?) {
        viewModel.reduceState(StateUpdater(false, 24))
    }
}
