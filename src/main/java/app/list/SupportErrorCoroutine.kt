/*
 * Sets isLoading back to false after a search error, but only when the search term is empty.
 */
package app.list

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any?>.onSearchTermError(
    cause: Throwable?,
    searchTerm: String,
    source: SupportViewModel
) {
    if (searchTerm.isEmpty()) {
        source.setState { it.copy(isLoading = false) }
    }
}
