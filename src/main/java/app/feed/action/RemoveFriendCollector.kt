/*
 * Collects whatever reply a friend action produces. Each time, it clears the loading mark of the
 * item the action started from and emits UpdatePostFriendStatus with the ids, the user id and an
 * error text.
 */
package app.feed.action

import app.errors.ApiError
import kotlinx.coroutines.flow.FlowCollector
import result.Err

/**
 * Takes the reply to a friend action started from a post, comment, reply or user row: clears that
 * item's loading mark and tells the screens the user's friend status changed (with the server's
 * message when it failed).
 */
class RemoveFriendCollector(
    private val postId: String?,
    private val viewModel: PostViewModel,
    private val userId: Int,
    private val commentId: String?,
    private val commentReplyId: String?,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // With no non-empty item id, the action came from a user row, so that user's mark is
        // cleared. Otherwise, empty ids are turned into null before clearing.
        if (postId.isNullOrEmpty() && commentId.isNullOrEmpty() && commentReplyId.isNullOrEmpty()) {
            viewModel.removeUserLoading(userId)
        } else {
            viewModel.clearFriendRequestLoading(
                postId = postId?.takeIf { it.isNotEmpty() },
                commentId = commentId?.takeIf { it.isNotEmpty() },
                commentReplyId = commentReplyId?.takeIf { it.isNotEmpty() },
            )
        }
        // Null on success, meaning any value that isn't an Err. On failure it is the ApiError's
        // message or the empty text, so a failure is never sent as null.
        val error = if (value is Err<*>) (value.error as? ApiError)?.message ?: "" else null
        viewModel.emitValue(UpdatePostFriendStatus(postId, commentId, commentReplyId, userId, error))
    }
}
