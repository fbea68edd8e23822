/*
 * Sets userId as the selected user in state, then posts a FriendActionEffect carrying the post,
 * comment and reply ids and the user id as a side effect.
 */
package app.feed.action

class TrackPostCoroutine(
    private val postId: String?,
    private val commentId: String?,
    private val commentReplyId: String?,
    private val userId: Int,
) {
    suspend operator fun invoke(viewModel: PostViewModel) {
        viewModel.reduceState { state -> state.copy(selectedUserId = userId) }
        viewModel.postSideEffect(FriendActionEffect(postId, commentId, commentReplyId, userId))
    }
}
