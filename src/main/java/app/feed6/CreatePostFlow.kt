/*
 * Finishes creating a post once its ID is known. It signals the channel, waits, and stamps the
 * pending post from the view model state with that ID and a "Me" friend status. It then puts a
 * FeedResult built from that post first in a copy of the feeds, and passes that list to
 * LoadItemContinuation in a new coroutine.
 */
package app.feed6

import app.ipc.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.feed.model.FeedResult
import app.feed.model.UserDetails

/**
 * Completes the create post flow: adds the created post to the top of the feeds and launches LoadItemContinuation.
 *
 * @param id Resolved ID of the created post.
 */
internal suspend fun CreatePostFlow(
    ch: ChannelFlowHolder<String>,
    viewModel: FeedViewModel,
    id: String,
    scope: CoroutineScope
) {
    ch.signal(Unit)
    // The wait comes before the state is read, so the feeds and the pending post are taken as they
    // stand after it.
    CoroutineLauncher.delay(500)
    var feeds = (viewModel.state.value.feeds ?: emptyList()).toMutableList()
    // If there is no pending post, or the pair's second value is null, nothing more happens and
    // the feed list built above is dropped.
    viewModel.state.value.createPost?.second?.let { post ->
        post.actor = Actor.withUserData(post.actor, UserDetails.withFriendStatus(post.actor.userDetails, "Me"))
        // These writes change the post object that state still holds, not a copy of it.
        post.id = id
        // Add created post.
        feeds.add(
            0,
            FeedResult(
                actor = post.actor,
                altText = post.altText,
                foreignId = post.foreignId,
                hashTags = post.hashTags,
                iAm = post.iAm,
                id = id,
                imageId = post.imageId,
                imageUrl = post.imageUrl,
                images = post.images,
                location = post.location,
                mentions = post.mentions,
                objectX = post.objectX,
                origin = post.origin,
                target = post.target,
                reactionCounts = post.reactionCounts,
                reactions = post.reactions,
                ownReactions = post.ownReactions,
                commentsCount = post.commentsCount,
                reactedBy = post.reactedBy,
                text = post.text,
                time = post.time,
                verb = post.verb,
                visibleTo = post.visibleTo,
            )
        )
        // Work on a fresh copy of the feeds.
        feeds = feeds.toList().toMutableList()
        scope.launch {
            LoadItemContinuation(viewModel, post, feeds)
        }
    }
}
