/*
 * Shows loading, then replaces the view model's comments with the given list through
 * CommentsStateUpdater; the two reductions run in this order.
 */
package app.feed5

import app.feed.model.ReactionUser
import app.post.compose.UiEvent as ShowLoadingEvent
import kotlinx.coroutines.CoroutineScope

internal class ReloadItemsCoroutine(
    private val viewModel: PostCommentsViewModel,
    private val items: List<ReactionUser>
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        viewModel.reduceState(ShowLoadingEvent(7))
        viewModel.reduceState(CommentsStateUpdater(items, 0))
    }
}
