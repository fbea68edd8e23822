/*
 * Suspend effect that gives items to the view model as a StateReducer, through which it updates
 * the screen state.
 */
package app.search

import app.profile.StateReducer
import kotlinx.coroutines.CoroutineScope

class SearchResultsEffect(
    val viewModel: SearchViewModel,
    val items: List<Any?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.updateState(StateReducer(items, 15))
    }
}
