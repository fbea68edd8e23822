/*
 * Collects a post removal's result. Success emits OnRemovePostActionsSuccess with the post id, and
 * failure emits OnRemovePostActionsError with the ApiError message or null.
 */
package app.feed.action

import app.content.ContentCache
import app.errors.ApiError
import kotlinx.coroutines.flow.FlowCollector
import result.Err
import result.Ok
import result.Result

/**
 * Takes the reply to a post's removal: success tells the screens the post is gone, failure takes
 * the post out of ContentCache again and hands on the server's message.
 */
class RemovePostCollector(
    private val viewModel: PostViewModel,
    private val postId: String,
) : FlowCollector<Result<Unit>> {
    override suspend fun emit(value: Result<Unit>) {
        when (value) {
            is Ok -> viewModel.emitValue(OnRemovePostActionsSuccess(postId))
            is Err -> {
                // Happens before the error event, so ContentCache no longer holds the id when the
                // screens react.
                ContentCache.postIds.remove(postId)
                viewModel.emitValue(OnRemovePostActionsError(postId, (value.error as? ApiError)?.message))
            }
        }
    }
}
