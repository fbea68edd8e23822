/*
 * Collects repository results and turns each into updates of the shared view model state, picking
 * one of three paths by the kind fixed at construction. Every failure goes to a result mapper with
 * a code that differs per path. Loaded posts and loaded comments both reduce their authors to
 * distinct positive user ids and hand them, with the items, to applyWhenNonEmpty along with a
 * handler that completes the update. Removal instead edits a copy of the current comment list and
 * writes it back.
 */
package app.feed5

import app.chat.compose.CommentActionHandler
import app.feed.model.CommentListDto as CommentPage
import app.feed.model.FeedResult
import app.feed.model.ReactionUser
import app.post.compose.UiEvent
import app.chatlist.DispatchLambda as FeedPostsHandler
import app.editusername.ResultMapper as StateReducer
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import result.Err
import result.Ok
import result.Result

// kind 0 handles loaded posts, kind 1 loaded comments, any other kind the removal of the comment with this key
class FeedUpdater(
    private val repository: PostCommentsViewModel,
    private val key: String?,
    private val kind: Int
) : FlowCollector<Result<*>> {

    override suspend fun emit(value: Result<*>) {
        when (kind) {
            0 -> {
                when (value) {
                    is Err -> repository.reduceState(StateReducer(value, 8))
                    is Ok -> {
                        // The Ok carries a second Ok, whose value is the post list.
                        val posts = (value.value as Ok<*>).value as List<FeedResult?>
                        val postsCopy = posts.toMutableList()
                        // Null authors or ids become 0 and are then filtered out, so authors [5,
                        // null, 5, 3] yield [5, 3].
                        val storageIds = posts
                            .map { it?.actor?.userData?.userId ?: 0 }
                            .distinct()
                            .filter { it > 0 }
                        repository.applyWhenNonEmpty(
                            storageIds,
                            listOf(key),
                            FeedPostsHandler(postsCopy, 11, repository)
                        )
                    }
                }
            }
            1 -> collect(value)
            else -> removeComment(value)
        }
    }

    suspend fun collect(value: Result<*>) {
        when (value) {
            is Err -> repository.reduceState(StateReducer(value, 9))
            is Ok -> {
                // As with posts, the payload is a nested Ok, here holding a comment page.
                val reactions = ((value.value as Ok<*>).value as CommentPage).results.toMutableList<ReactionUser?>()
                val ids = reactions
                    .map { it?.actor?.userData?.userId ?: 0 }
                    .distinct()
                    .filterTo(ArrayList()) { it > 0 }
                val replies = reactions.flatMap { it?.replyComments ?: emptyList() }
                // Reply authors are appended only when absent, so the id list stays free of
                // duplicates.
                for (reply in replies) {
                    val userData = reply.actor?.userData
                    if (userData != null && !ids.contains(userData.userId)) {
                        ids.add(userData.userId)
                    }
                }
                val currentUserId = repository.state.value.currentUserId
                val noExistingComments = repository.state.value.comments.isNullOrEmpty() || key.isNullOrEmpty()
                // When no comments are shown yet or no key is set, the handoff waits one second
                // first.
                if (noExistingComments) {
                    delay(1000L)
                }
                repository.applyWhenNonEmpty(
                    ids,
                    emptyList(),
                    CommentActionHandler(
                        reactions,
                        key,
                        repository,
                        currentUserId,
                        value,
                    )
                )
            }
        }
    }

    private suspend fun removeComment(value: Result<*>) {
        when (value) {
            is Err -> repository.reduceState(StateReducer(value, 10))
            is Ok -> {
                val comments = (repository.state.value.comments ?: emptyList()).toMutableList()
                // Only the first comment whose reactionId equals the key is removed.
                val removed = comments.firstOrNull { it?.reactionId == key }
                comments.remove(removed)
                // The remaining comments are re-sorted with ModifiedDateComparatorReverse before
                // they replace the list.
                comments.sortWith(ModifiedDateComparatorReverse())
                repository.reduceState(UiEvent(20))
                repository.reduceState(CommentsStateUpdater(comments, 0))
            }
        }
    }
}
