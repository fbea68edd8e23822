/*
 * After a post loads, reduces state twice and then emits a PostLoadResult with the post id, title
 * and body, so the state updates land before the one-off result.
 */
package app.feed5

import app.chatlist.DispatchLambda
import app.feed.model.FeedResult
import app.post.compose.UiEvent
import kotlinx.coroutines.CoroutineScope

internal class PostLoadAction(
    private val viewModel: PostCommentsViewModel,
    private val postId: String,
    private val title: String,
    private val body: String,
    private val post: FeedResult,
    private val comments: List<Any?>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.reduceState(UiEvent(25))
        viewModel.reduceState(DispatchLambda(post, 12, comments))
        viewModel.emitValue(PostLoadResult(postId, title, body))
    }
}
