/*
 * Sets the view model's state to loading and clears any error message as the comment flow starts.
 */
package app.feed5

import kotlinx.coroutines.flow.FlowCollector

class ReportSubmitContinuation(private val viewModel: PostCommentsViewModel, private val reportId: String?) {
    suspend operator fun invoke(collector: FlowCollector<*>) {
        viewModel.reduce { currentState ->
            currentState.copy(isLoading = true, errorMessage = null)
        }
    }
}
