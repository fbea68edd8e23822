/*
 * Suspend effect that sends a FetchItemRequest for query to the SearchViewModel each time it runs.
 */
package app.search

import kotlinx.coroutines.CoroutineScope

class SearchQueryEffect(
    val viewModel: SearchViewModel,
    val query: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val intent = FetchItemRequest(query)
        viewModel.sendEvent(intent)
    }
}
