/*
 * Collects the repository's comment request for id t, passing each emission to a FeedUpdater.
 */
package app.feed5

internal class LoadPostCoroutine(private val viewModel: PostCommentsViewModel, private val t: String) {
    suspend fun run() {
        viewModel.commentRepository.commentRequest(t).collect(
            FeedUpdater(viewModel, t, 2)
        )
    }
}
