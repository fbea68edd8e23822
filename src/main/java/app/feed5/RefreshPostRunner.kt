/*
 * Pushes UiEvent(10) and then a ThreadsUpdate holding the given post into the store, in that
 * order.
 */
package app.feed5

import app.feed.model.FeedResult
import app.post.compose.UiEvent

class RefreshPostRunner(
    private val store: PostCommentsViewModel,
    private val post: FeedResult?
) {
    internal suspend fun run() {
        store.reduceState(UiEvent(10))
        store.reduceState(ThreadsUpdate(post, 0))
    }
}
