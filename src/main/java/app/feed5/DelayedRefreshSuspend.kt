/*
 * Pushes a signal through the holder, waits half a second, then copies the first matching DTO's
 * comment count and reactions onto the current post and launches a thread refresh for it.
 */
package app.feed5

import app.feed.model.PostCommentDto
import app.flow.ChannelFlowHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun CoroutineScope.delayedRefreshSuspend(
   coroutineScope: ChannelFlowHolder,
   viewModel: PostCommentsViewModel,
   postCommentDto: List<PostCommentDto>
) {
   coroutineScope.trySend(Unit)
   delay(500L)
   // The post is read after the delay, so it reflects state at that moment.
   val post = viewModel.state.value.post
   if (post != null) {
      val match: PostCommentDto? = postCommentDto.firstOrNull { it.activity_id == post.id }
      if (match != null) {
         // This changes the post object in place; no state reduction happens here.
         post.commentsCount = match.count.toInt()
         post.reactedBy = match.reacted_by
      }

      // The refresh runs in the receiver scope even when no DTO matched.
      launch { with(viewModel) { refreshThreadSuspend(post) } }
   }

}
