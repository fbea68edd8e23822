/*
 * Suspend step that emits one FeedItemReducer for the given item, tagged with code 0, to the
 * FeedViewModel.
 */
package app.profile

import app.feed.model.FeedResult
import kotlinx.coroutines.CoroutineScope

class UserProfileRefresh(
    @JvmField val viewModel: FeedViewModel,
    @JvmField val item: FeedResult
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.emitUpdate(FeedItemReducer(viewModel, item, 0))
    }
}
