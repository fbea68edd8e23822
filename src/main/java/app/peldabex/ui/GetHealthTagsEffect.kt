/*
 * Runs as a search starts; only an empty search sets isSearchEmpty, others change nothing.
 */
package app.peldabex.ui

internal suspend fun PeldaBexViewModel.getHealthTagsEffect(search: String) {
    if (search.isEmpty()) {
        reduce { copy(isSearchEmpty = true) }
    }
}
