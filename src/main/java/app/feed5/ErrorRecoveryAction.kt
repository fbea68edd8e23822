/*
 * Catch handler for the comment flow: any upstream error reduces state with a StateUpdater flagged
 * false, and the throwable is not rethrown.
 */
package app.feed5

import app.address.StateUpdater
import kotlinx.coroutines.flow.FlowCollector

internal class ErrorRecoveryAction(
    private val viewModel: PostCommentsViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<*>, e: Throwable) {
        viewModel.reduceState(StateUpdater(false, 23))
    }
}
