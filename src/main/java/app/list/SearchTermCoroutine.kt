/*
 * Sets isLoading to true in the view model's state, but only for an empty search term.
 */
package app.list

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any?>.updateSearchTerm(
    searchTerm:  String,
    source: SupportViewModel
) {
    if (searchTerm.isEmpty()) {
        source.setState { it.copy(isLoading = true) }
    }
}
