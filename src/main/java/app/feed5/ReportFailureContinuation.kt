/*
 * Ends a load by setting the view model's state to not loading and clearing its error message.
 */
package app.feed5

import kotlinx.coroutines.flow.FlowCollector

class ReportFailureContinuation(private val viewModel: PostCommentsViewModel, private val reportId: String?) {
    suspend operator fun invoke(collector: FlowCollector<*>, throwable: Throwable?) {
        viewModel.reduce { currentState ->
            currentState.copy(isLoading = false, errorMessage = null)
        }
    }
}
