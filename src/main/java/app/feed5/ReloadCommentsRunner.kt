/*
 * Sends UiEvent(9) and then a StateReducer wrapping the supplied comment list to the store, one
 * after the other.
 */
package app.feed5

import app.feed.model.ReactionUser
import app.post.compose.UiEvent
import app.profile.StateReducer

class ReloadCommentsRunner(
    private val store: PostCommentsViewModel,
    private val items: List<ReactionUser?>
) {
    internal suspend fun run() {
        store.reduceState(UiEvent(9))
        store.reduceState(StateReducer(items, 24))
    }
}
