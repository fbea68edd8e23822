/*
 * Reduces store state with a page request whose skip is the given limit and whose size is 5, then
 * emits a friend-status update.
 */
package app.feed.action

import app.store.BaseStore

class LoadReactionsCoroutine (
    private val limit : Int,
    private val postId : String?,
    private val friendId: String?,
    private val commentId : String?,
    private val service: BaseStore<PostActionsState, FeedAction>
) {
    suspend operator fun invoke() {
        service.reduceState(PageRequest(skip = limit, limit = 5))
        service.emitValue(UpdatePostFriendStatus(postId,friendId,commentId,limit))
    }
}
