/*
 * Removes a post from the search results and keeps its former index and value in pendingRequests.
 */
package app.search

internal suspend fun SearchViewModel.removeEntry(postId: String) {
    val items = (state.value.searchPostResults ?: emptyList()).toMutableList()
    val index = items.indexOfFirst { it?.id == postId }
    if (index > -1) {
        val removedItem = items.removeAt(index)
        // Remember the removed post together with its former position
        pendingRequests[postId] = Pair(index, removedItem)
    }
    // Publishes the list even when no post matched.
    updateState { copy(searchPostResults = items, isLoading = false) }
}
