/*
 * Builds a LoadDetailFlow from feedDetailSource and userId, then collects it with a
 * ThreadCollector for postId.
 */
package app.feed5

import app.feed.LoadDetailFlow
import app.flow2.ThreadCollector

suspend fun PostCommentsViewModel.ThreadLoadCoroutine(
    userId: String?,
    postId: String?
) {

    LoadDetailFlow(feedDetailSource, userId)
        .collect(ThreadCollector(this, postId, userId, 5))
}
