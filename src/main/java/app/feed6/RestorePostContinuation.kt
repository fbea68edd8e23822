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
    // The stored index must still be within 0..size, otherwise add throws
    // IndexOutOfBoundsException.
    if (removedItem != null) {
        // Insert back at the removed position
        updatedList.add(removedItem.first, removedItem.second)
        // Clear from removedPosts map
        removedPosts.remove(postId)
    }

    reduceState {
        copy(
            feeds = updatedList
        )
    }
}
