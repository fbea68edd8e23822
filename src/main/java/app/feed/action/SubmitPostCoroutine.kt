/*
 * Marks one item as loading, then collects removeFriendUseCase(userId) with a
 * RemoveFriendCollector that receives all source ids, the view model and the user id. The mark is
 * placed before collection starts.
 */
package app.feed.action

class SubmitPostCoroutine(
    private val removeFriendUseCase: RemoveFriendUseCase,
    private val postId: String?,
    private val commentId: String?,
    private val commentReplyId: String?,
    private val userId: Int,
) {
    suspend operator fun invoke(viewModel: PostViewModel) {
        // The first non-empty source id decides which item shows the loading state
        when {
            // Empty strings are skipped like null: postId "" with commentId "c9" marks "c9", and
            // when all three ids are null or empty the user id is marked instead.
            !postId.isNullOrEmpty() -> viewModel.addPostLoading(postId)
            !commentId.isNullOrEmpty() -> viewModel.addCommentLoading(commentId)
            !commentReplyId.isNullOrEmpty() -> viewModel.addCommentReplyLoading(commentReplyId)
            else -> viewModel.addUserLoading(userId)
        }

        removeFriendUseCase(userId)
            .collect(RemoveFriendCollector(postId, viewModel, userId, commentId, commentReplyId))
    }
}
