/*
 * On flow start, reduces the view model's state once with a StateUpdater flagged true.
 */
package app.feed5

import app.address.StateUpdater
import kotlinx.coroutines.flow.FlowCollector

internal class ActionFlowCollector(
    private val viewModel: PostCommentsViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<*>) {
        viewModel.reduceState(StateUpdater(true, 23))
    }
}
