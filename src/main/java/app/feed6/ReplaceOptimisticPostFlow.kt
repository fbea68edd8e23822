package app.feed6

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.feed.model.FeedResult

/**
 * Confirms a pending reaction with its resolved ID and refreshes the feeds.
 *
 * @param id Resolved ID of the reaction.
 */
private suspend fun ReplaceOptimisticPostFlow(
    scope: CoroutineScope,
    viewModel: FeedViewModel,
    requestId: String,
    id: String
) {
    // Copies the current feeds so the state list itself is not replaced until the refresh.
    val feeds = mutableListOf<FeedResult?>()
    viewModel.state.value.feeds?.let(feeds::addAll)
    // Returns without changes when the request ID has no pending entry.
    val info = viewModel.pendingPosts.getOrDefault(requestId, null) ?: return
    val (feedId, kind, reaction) = info
    // Set reactionId to the resolved ID.
    reaction.reactionId = id
    // The matched feed is mutated in place; a missing match skips both reaction additions.
    val feed = feeds.find { it?.id == feedId }

    // Add reaction.
    val ownLikes = feed?.ownReactions?.get(kind)?.toMutableList() ?: mutableListOf()
    ownLikes.add(reaction)
    feed?.ownReactions?.put(kind, ownLikes)

    // Add reaction to the reactions too.
    val reactList = feed?.reactions?.get(kind) ?: listOf()
    val mutableReactList = reactList.toMutableList()
    mutableReactList.add(reaction)
    feed?.reactions?.put(kind, mutableReactList)

    // Insert updated feed into feeds list.
    val index = feeds.indexOfFirst { it?.id == feedId }
    // If no feed matches, index is -1 and the assignment is skipped.
    if (index >= 0) feeds[index] = feed

    // Remove entry from pendingPosts.
    viewModel.pendingPosts.remove(requestId)

    // Launch RefreshFeedsFlow.
    scope.launch { RefreshFeedsFlow(viewModel, feeds) }
}
