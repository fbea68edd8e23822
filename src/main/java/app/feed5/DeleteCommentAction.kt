/*
 * Clears the current user's reaction on a comment identified by reactionId. It works on a copy of
 * the state's comment list and publishes the copy back through two reduceState calls, the event
 * first and the list update second.
 */
package app.feed5

import app.post.compose.UiEvent

suspend fun deleteCommentAction(viewModel: PostCommentsViewModel,reactionId:String){
    // Find the current level of comment
    val state = viewModel.state.value

    // The copy is shallow: its elements are the same comment objects the state holds, so the field
    // changes below also affect them.
    val comments = ArrayList(state.comments ?: emptyList())
    // Find the reaction we want to delete
    val reactionIndex = comments.indexOfFirst { it?.reactionId == reactionId }

    if (reactionIndex != -1) {
        // This is a top-level comment
        val reaction = comments[reactionIndex] ?: return
        // A top-level comment stays in the list; only its ownReaction is cleared.
        reaction.ownReaction = null
        comments[reactionIndex] = reaction
        viewModel.reduceState(UiEvent.DeleteComment)
        viewModel.reduceState(CommentsStateUpdater(comments, 1))
    } else {
        // This is a nested comment
        val parentIndex = comments.indexOfFirst { it?.replyComments?.mapNotNull {
            it?.ownReaction?.second?.reactionId
        }?.contains(reactionId) == true }
        if (parentIndex != -1) {
            val parentComment = comments[parentIndex]
            val nestedReactionIndex = parentComment?.replyComments?.indexOfFirst{
                it?.reactionId == reactionId
            } ?: -1
            if (parentComment != null && nestedReactionIndex != -1) {
                parentComment.replyComments?.get(nestedReactionIndex)?.ownReaction = null
                val updatedList = ArrayList(parentComment.replyComments ?: emptyList())
                // For replies [a, b, c] with b at index 1, the new list is [a, c].
                updatedList.removeAt(nestedReactionIndex)
                parentComment.replyComments = updatedList
                comments[parentIndex] = parentComment
                viewModel.reduceState(UiEvent.DeleteNestedComment)
                viewModel.reduceState(CommentsStateUpdater(comments, 2))
            }
        }
    }
}
