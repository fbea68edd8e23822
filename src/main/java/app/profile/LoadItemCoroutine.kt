/*
 * Loads one page of blocked users through the view model's use case. Results and errors go back to
 * that view model, and its loading flag is toggled around collection.
 */
package app.profile

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class LoadItemCoroutine(
    val viewModel: FeedViewModel,
    private val pageIndex: Int
) {
    suspend fun run() {
        // Because catch comes before onCompletion, loading is still cleared after an upstream
        // error.
        viewModel.blockUserUseCase
            .getBlockedUserFlow(pageIndex)
            .catch { viewModel.onError(it) }
            .onStart { viewModel.setLoading(true) }
            .onCompletion { viewModel.setLoading(false) }
            .collect { viewModel.onBlockedUsersResult(it, pageIndex) }
    }
}
