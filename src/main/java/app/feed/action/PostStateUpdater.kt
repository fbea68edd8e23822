/*
 * Reducer that removes one id from either the comment loading list or the comment-reply loading
 * list of PostActionsState; PostViewModel.clearFriendRequestLoading passes it to reduceState.
 */
package app.feed.action

/**
 * Implementing the function type lets an instance be passed straight to reduceState in place of a
 * lambda.
 */
internal class PostStateUpdater(private val targetId: String, private val isCommentReply: Boolean) :
    (PostActionsState) -> PostActionsState {
    override operator fun invoke(state: PostActionsState): PostActionsState {
        // Removes the id from the comment or comment reply loading list
        return if (isCommentReply) {
            // A null list counts as empty, so the result is an empty list rather than null, and
            // remove drops only the first match: ["a","b","a"] minus "a" gives ["b","a"].
            state.copy(friendRequestCommentReplyLoading = (state.friendRequestCommentReplyLoading ?: emptyList()).toMutableList().apply {
                remove(targetId)
            })
        } else {
            state.copy(friendRequestCommentLoading = (state.friendRequestCommentLoading ?: emptyList()).toMutableList().apply {
                remove(targetId)
            })
        }
    }
}
