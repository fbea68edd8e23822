/*
 * Refreshes feed counters from a batch of reaction DTOs. It copies the feed list from the current
 * screen state, edits matching FeedResult objects in place, then republishes the list through two
 * reduceState calls on the given scope.
 */
package app.chat.ui2

import app.feed.model.FeedResult
import app.feed.model.PostCommentDto
import app.ipc.CoroutineLauncher
import app.shared.channel.ChannelExtension
import app.shared.concurrent.delay
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope

/**
 * Signals [channel], then refreshes the counters of the cached feeds that
 * appear in [reactions] and pushes the updated list into the screen state.
 */
class SyncReactionCounts(
    private val channel: ProducerScope<Unit>,
    private val viewModel: HashtagSearchViewModel,
    private val reactions: List<PostCommentDto>
) {

    suspend operator fun invoke(scope: CoroutineScope) {

        ChannelExtension.sendLoading(channel, Unit)
        delay(500)

        // Only the list is copied, so the FeedResult items stay shared with the old state and are
        // changed there too. A null feeds list becomes empty, so nothing is updated.
        val feeds: MutableList<FeedResult?> = (viewModel.state.value as SearchHashtagScreenState)
            .feeds?.let { ArrayList(it) } ?: arrayListOf()

        val ids = reactions.map { it.activityId }
        val updatedFeeds = feeds.filter { it?.id in ids }

        // If several reactions share an activityId, find uses the first one. For example, a count
        // of 7 sets commentsCount to 7.
        updatedFeeds.forEach { feedResult ->
            reactions.find { it.activityId == feedResult?.id }?.let { reaction ->
                feedResult?.commentsCount = reaction.count.toInt()
                feedResult?.reactedBy = reaction.reactedBy
            }
        }

        CoroutineLauncher.launch(scope) {
            // Resetting the flag first guarantees a false-to-true change, even when the previous
            // state already had isDataUpdated true.
            viewModel.reduceState { it.copy(isDataUpdated = false) }
            viewModel.reduceState { it.copy(feeds = feeds, isDataUpdated = true) }
        }
    }
}
