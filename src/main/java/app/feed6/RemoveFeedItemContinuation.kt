package app.feed6

/**
 * Drops only the first suggestion whose id equals itemId; an unknown id leaves the list unchanged
 * but still republishes state.
 */
suspend fun FeedViewModel.removeFeedItem(itemId: Int) {
    // Get current feed items
    val currentFeeds = state.value.welnetixSuggestions ?: emptyList()
    val updatedList = currentFeeds.toMutableList()

    // Remove the item with matching ID
    val index = updatedList.indexOfFirst { it?.id == itemId }
    // indexOfFirst returns -1 when nothing matches, so removal is skipped.
    if (index != -1) {
        updatedList.removeAt(index)
    }

    reduceState {
        copy(
            welnetixSuggestions = updatedList
        )
    }
}
