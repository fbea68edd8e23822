/*
 * Applies two reductions to the search view model in order: an ActionDispatcher built with 2, then
 * a StateReducer carrying the given feed items.
 */
package app.search

import app.profile.StateReducer
import app.feed.model.FeedResult
import app.dispatch3.ActionDispatcher

class DelayedReloadTask(private val viewModel: SearchViewModel, private val items: List<FeedResult?>) {

    suspend fun run() {
        viewModel.reduceState(ActionDispatcher(2))
        viewModel.reduceState(StateReducer(items, 9))
    }
}
