package app.feed6

import app.feed.model.FeedResult

/**
 * Publishes the caller's list as feeds first, so the side effect follows the state change.
 */
suspend fun FeedViewModel.removePostLoading(postId: String, updatedList: MutableList<Any?>) {
    // Update state with the given list
    reduceState {
        copy(
            feeds = updatedList as List<FeedResult>
        )
    }

    // Emit side effect
    emitValue(RemovePostLoading(postId))
}
