/*
 * Coroutine body that sends two state updates to the view model in a fixed order: first
 * ActionDispatcher(1), then a StateReducer carrying the items with 8.
 */
package app.search

import app.dispatch3.ActionDispatcher
import app.profile.StateReducer
import kotlinx.coroutines.CoroutineScope

class SearchLoadCoroutine(private val searchRepository: SearchViewModel, private val items: List<*>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        this.searchRepository.updateState(ActionDispatcher(1))
        this.searchRepository.updateState(StateReducer(this.items, 8))
    }
}
