/*
 * Collects the use case's comment flow for a post. It sets the state to loading when the flow
 * starts and resets it on completion, and each emitted result goes to a FeedUpdater.
 */
package app.feed5

import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import result.Result

class ReportLoadContinuation(
    private val viewModel: PostCommentsViewModel,
    private val postId: String,
    private val reason: String?
) {
    suspend operator fun invoke() {
        viewModel.getPostCommentsUseCase(postId, reason)
            .onStart { ReportSubmitContinuation(viewModel, reason)(this) }
            .onCompletion { throwable -> ReportFailureContinuation(viewModel, reason)(this, throwable) }
            .collect { comments -> FeedUpdater(viewModel, reason, 1).emit(comments as Result<*>) }
    }
}
