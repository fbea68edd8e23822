/*
 * Signals a channel, waits half a second, then copies the current search post results. It updates
 * the comment count and reactions of each post whose id appears in the given DTOs. It then
 * launches a DelayedReloadTask with the copied list.
 */
package app.search

import app.feed.model.FeedResult
import app.feed.model.PostCommentDto
import app.flow.ChannelFlowHolder
import app.ipc.CoroutineLauncher
import kotlinx.coroutines.delay as delayOrReturn
import kotlinx.coroutines.CoroutineScope

class RefreshPostsTask(private val viewModel: SearchViewModel, private val posts: List<PostCommentDto>) {

    suspend fun run(scope: CoroutineScope, channelHolder: ChannelFlowHolder) {
        channelHolder.trySend(Unit)
        delayOrReturn(500)

        // ArrayList makes a shallow copy, so the FeedResult objects are shared and the writes
        // below change the same post objects held in state.
        val currentItems = ArrayList(viewModel.state.value.searchPostResults ?: emptyList())
        val updatedIds = posts.map { it.activity_id }
        val matchedItems = ArrayList<FeedResult?>()
        currentItems.forEach {
            // Result order is kept: results [a,b,c] with DTOs for [c,a] give matched [a,c].
            if (updatedIds.contains(it?.id)) matchedItems.add(it)
        }
        matchedItems.forEach { post ->
            val updatedPost = posts.find { it.activity_id == post?.id }
            updatedPost?.let {
                post?.commentsCount = it.count.toInt()
                post?.reactedBy = it.reacted_by
            }
        }

        CoroutineLauncher.launch(scope, null, null,
            { DelayedReloadTask(viewModel, currentItems).run() }, 3)
    }
}
