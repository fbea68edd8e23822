/*
 * Runs when any search ends and clears the flag an empty search set.
 */
package app.peldabex.ui

internal suspend fun PeldaBexViewModel.searchHealthTagsErrorEffect(search: String) {
    if (search.isEmpty()) {
        reduce { copy(isSearchEmpty = false) }
    }
}
