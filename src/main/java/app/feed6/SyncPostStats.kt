/*
 * Copies comment counts and reactedBy from post stats onto the loaded feed items, then reloads the
 * feed. run first sends Unit into the producer scope, then waits 500 ms before it reads the view
 * model's state.
 */
package app.feed6

import app.feed.model.FeedResult
import app.feed.model.PostCommentDto
import app.shared.util.sendSafely
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch

internal class SyncPostStats(
    private val scope: ProducerScope<Any>,
    private val viewModel: FeedViewModel,
    private val items: List<PostCommentDto>,
) {
    suspend fun CoroutineScope.run() {
        scope.sendSafely(Unit)

        // slight delay
        kotlinx.coroutines.delay(500)

        val currentState = viewModel.state.value
        // The list is new, but its items are the same objects held in state, so the writes below
        // change them in place.
        val feeds = (currentState.feeds ?: emptyList<FeedResult?>()).toMutableList()
        val ids = items.map { it.activityId }

        feeds.filter { ids.contains(it?.id) }.forEach { feedItem ->
            val match = items.find { it.activityId == feedItem?.id }
            // If an activityId appears twice, find takes the first match.
            if (match != null) {
                feedItem?.commentsCount = match.count.toInt()
                feedItem?.reactedBy = match.reactedBy
            }
        }

        launch {
            viewModel.addEvent(ReloadFeedsFlow(viewModel, feeds, null))
        }
    }
}
