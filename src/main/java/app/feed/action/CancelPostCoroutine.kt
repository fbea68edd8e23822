/*
 * Collects the flow returned by removeReactionUseCase(postId) with a PostActionsCollector that
 * receives the view model, then the comment id, then the post id.
 */
package app.feed.action

class CancelPostCoroutine(
    private val removeReactionUseCase: RemoveReactionUseCase,
    private val postId: String?,
    private val commentId: String?,
) {
    suspend operator fun invoke(viewModel: PostViewModel) {
        removeReactionUseCase(postId)
            .collect(PostActionsCollector(viewModel, commentId, postId))
    }
}
