/*
 * Issues a dismiss reduction first, then reduces a thread update for the post.
 */
package app.feed5

import app.feed.model.FeedResult
import app.post.compose.UiEvent

suspend fun PostCommentsViewModel.refreshThreadSuspend(post: FeedResult) {
   reduceState(UiEvent.DismissProfileChanged(14))
   reduceState(ThreadsUpdate(post, 1))
}
