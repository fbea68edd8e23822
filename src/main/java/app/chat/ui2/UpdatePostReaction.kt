/*
 * Completes a pending reaction for a post. It takes the entry the view model cached for the post
 * and stamps it with the given reactionId. It then appends it under its key to both the
 * ownReactions and reactions maps of the matching feed, and republishes a copied feed list.
 */
package app.chat.ui2

import app.feed.model.FeedResult
import app.ipc.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope

/** Applies a newly added reaction to the locally cached search feeds list. */
class UpdatePostReaction(
    private val viewModel: HashtagSearchViewModel,
    private val postId: String,
    private val reactionId: String
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val feeds: MutableList<FeedResult?> = (viewModel.state.value as SearchHashtagScreenState)
            .feeds?.let { ArrayList(it) } ?: arrayListOf()


        // With no cached entry the call does nothing. The entry is removed below, so a repeated
        // call for the same postId is a no-op.
        val postIdPair = viewModel.cache[postId]
        if (postIdPair != null) {
            val feedId = postIdPair.first
            val reactionKey = postIdPair.second
            val newReaction = postIdPair.third

            newReaction.reactionId = reactionId

            val currentFeeds = feeds
            val feed = currentFeeds.find { it?.id == feedId }

            // Each per-key list is copied, extended and put back, so two reactions under a key
            // become three. If the feed or its map is null, the put is skipped.
            val ownReactions = feed?.ownReactions?.get(reactionKey)
                ?.let { ArrayList(it) } ?: arrayListOf()
            ownReactions.add(newReaction)
            feed?.ownReactions?.put(reactionKey, ownReactions)

            val reactions = feed?.reactions?.get(reactionKey)
                ?.let { ArrayList(it) } ?: arrayListOf()
            reactions.add(newReaction)
            feed?.reactions?.put(reactionKey, reactions)

            // If the feed is absent this is -1 and no assignment is made.
            val feedIndex = currentFeeds.indexOfFirst { it?.id == feedId }
            if (feedIndex != -1) currentFeeds[feedIndex] = feed

            viewModel.cache.remove(postId)

            CoroutineLauncher.launch(scope) {
                // Toggling the flag gives observers a fresh false-to-true change on every call.
                viewModel.reduceState { it.copy(isDataUpdated = false) }
                viewModel.reduceState { it.copy(feeds = currentFeeds, isDataUpdated = true) }
            }
        }
    }
}
