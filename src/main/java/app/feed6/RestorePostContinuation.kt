package app.feed6

/**
 * Puts a hidden post back at its recorded index; unknown ids leave feeds unchanged.
 */
suspend fun FeedViewModel.restorePost(postId: String) {
    // Get current feed items
    val currentFeeds = state.value.feeds ?: emptyList()
    val updatedList = currentFeeds.toMutableList()

    // Restore the post from removedPosts map
    val removedItem = removedPosts[postId]
    // The stored index is capped at the current size, since the list may
    // have shrunk after the post was hidden.
    if (removedItem != null) {
        // Insert back at the removed position
        updatedList.add(removedItem.first.coerceAtMost(updatedList.size), removedItem.second)
        // Clear from removedPosts map
        removedPosts.remove(postId)
    }

    reduceState {
        copy(
            feeds = updatedList
        )
    }
}
