package app.profile

class RestoreDeletedItem(
    val viewModel: FeedViewModel,
    private val itemId: String
) {
    /**
     * Puts a removed item back at its saved index from pendingUpdates and then drops that entry.
     */
    suspend fun run() {
        // Get current list
        val currentList = viewModel.state.value.userFeeds.orEmpty().toMutableList()
        
        // If we have the pending update, restore the item
        val pendingUpdate = viewModel.pendingUpdates[itemId]
        if (pendingUpdate != null) {
            // If the saved index is now greater than the list size, the item goes at the end.
            currentList.add(pendingUpdate.first.coerceAtMost(currentList.size), pendingUpdate.second)
            viewModel.pendingUpdates.remove(itemId)
        }
        
        // Update state with complete list
        viewModel.updateState { copy(userFeeds = currentList) }
    }
}
