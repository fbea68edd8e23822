/*
 * Submits a comment through the view model's create-comment use case and sends the flow's start,
 * failure and each result to small helper classes.
 */
package app.feed5

import app.state.TextStateUpdate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import result.Result

internal class CommentSubmitAction(
    private val viewModel: PostCommentsViewModel,
    private val userId: String,
    private val authToken: String,
    private val imageBytes: ByteArray?,
    private val imageName: String?,
    private val imageType: String?
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // This reduce runs before the flow is built, so it lands ahead of the onStart hook.
        viewModel.reduceState(TextStateUpdate(authToken, 16))
        // onStart sets the true flag, catch sets false on any upstream error, and each result goes
        // to a mode 0 PostStatusCollector.
        viewModel.createCommentUseCase(userId, authToken, imageBytes, imageName, imageType)
            .onStart { ActionFlowCollector(viewModel)(this) }
            .catch { ErrorRecoveryAction(viewModel)(this, it) }
            .collect { PostStatusCollector(0, viewModel).emit(it as Result<Any?>) }
    }
}
