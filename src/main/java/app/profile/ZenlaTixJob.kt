/*
 * Collects the flow the view model's use case returns for a status string. Each result goes back
 * to the view model with that status, errors are reported, and loading is toggled around
 * collection.
 */
package app.profile

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class ZenlaTixJob(
    val viewModel: FeedViewModel,
    private val status: String
) {
    suspend fun run() {
        viewModel.setZenlaTixUseCase
            .getZenlaTixFlow(status)
            .catch { viewModel.onError(it) }
            .onStart { viewModel.setLoading(true) }
            .onCompletion { viewModel.setLoading(false) }
            .collect { viewModel.onZenlaTixResult(it, status) }
    }
}
