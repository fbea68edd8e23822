/*
 * Registers the post id in the shared ContentCache.postIds collection, then collects
 * removePostUseCase(postId) with a RemovePostCollector bound to the view model.
 */
package app.feed.action

import app.content.ContentCache

class FetchPostCoroutine(
    private val removePostUseCase: RemovePostUseCase,
    private val postId: String,
) {
    suspend operator fun invoke(viewModel: PostViewModel) {
        val currentCommentIds = ContentCache.postIds

        // The id is added only when absent, so calling this again for the same post leaves one
        // entry.
        if (currentCommentIds.contains(postId).not()) {
            currentCommentIds.add(postId)
        }

        removePostUseCase.invoke(
            postId
        ).collect(
            RemovePostCollector(viewModel, postId)
        )
    }
}
