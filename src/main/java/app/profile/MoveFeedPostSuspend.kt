/*
 * Launches a coroutine that moves one loaded reaction into another feed and then refreshes. It
 * copies the current user feeds, looks up postId in loadedFeeds, and points that reaction user at
 * targetFeedId. It then appends the user under its reaction id in the matching feed's ownReactions
 * and reactions, drops the postId entry, and starts a refresh with the edited list.
 */
package app.profile

import app.feed.model.FeedResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun MoveFeedPostSuspend(
    scope: CoroutineScope,
    viewModel: ProfileViewModel,
    postId: String,
    targetFeedId: String,
) {
    scope.launch {

        val feeds = mutableListOf<FeedResult?>()
        feeds.addAll(viewModel.state.value.userFeeds ?: emptyList())

        // If postId has no entry, nothing changes and no refresh is started.
        val linkData = viewModel.loadedFeeds.getOrDefault(postId, null)
        linkData?.let {
            val (feedId, reactionId, reactionUser) = linkData
            reactionUser.reactionId = targetFeedId
            val feed = feeds.find { it?.id == feedId }
            val newOwnReactionsList = (feed?.ownReactions?.get(reactionId) ?: emptyList())
                .toMutableList().apply {
                    add(reactionUser)
                }
            feed?.ownReactions?.put(reactionId, newOwnReactionsList)

            val newReactionsList = (feed?.reactions?.get(reactionId) ?: emptyList()).toMutableList()
                .apply {
                    add(reactionUser)
                }
            feed?.reactions?.put(reactionId, newReactionsList)

            feeds.indexOfFirst { it?.id == feedId }.also {
                if (it >= 0) feeds[it] = feed
            }
            viewModel.loadedFeeds.remove(postId)

            launch {
                app.profile.FeedRefreshSuspend(feeds)
            }

        }
    }
}
