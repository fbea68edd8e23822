/*
 * Collects the result of removing a reaction for PostViewModel. Success emits OnRemoveReaction
 * with the id held in commentId, and failure writes the error's message into state.
 */
package app.feed.action

import app.errors.ApiError
import kotlinx.coroutines.flow.FlowCollector
import result.Err
import result.Ok
import result.Result

/**
 * Takes the reply to a reaction's removal: success tells the screens which reaction is gone
 * ([commentId] carries the reaction's id), failure shows the server's message.
 */
class PostActionsCollector(
    private val viewModel: PostViewModel,
    private val commentId: String?,
    private val postId: String?,
) : FlowCollector<Result<Unit>> {
    /**
     * A null commentId is sent as the empty text. A failure that isn't an ApiError sets
     * errorMessage to null.
     */
    override suspend fun emit(value: Result<Unit>) {
        when (value) {
            is Ok -> viewModel.emitValue(OnRemoveReaction(commentId ?: ""))
            is Err -> viewModel.reduceState { state -> state.copy(errorMessage = (value.error as? ApiError)?.message) }
        }
    }
}
