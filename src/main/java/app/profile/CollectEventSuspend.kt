/*
 * Suspend step that ignores its collector and sends one fixed ListVisibilityCheck(true, 1) update
 * to the FeedViewModel.
 */
package app.profile

import app.profile.ListVisibilityCheck
import kotlinx.coroutines.flow.FlowCollector

class CollectEventSuspend(
    @JvmField val viewModel: FeedViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val listVisibilityCheck = ListVisibilityCheck(true, 1)
        viewModel.emitUpdate(listVisibilityCheck)
    }
}
