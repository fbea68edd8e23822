/*
 * Builds a reducer that copies the thread screen state, taking the comment sheet's visibility and
 * target from a ShowCommentDialog intent.
 */
package app.dialog

import app.feed5.ShowCommentDialog
import app.feed5.ThreadScreenState

/**
 * Shows or hides the thread's comment form: a comment on the post, or, when [isReply] (the intent
 * names a comment), a reply to that comment addressed to its author.
 */
class CommentFormReducer(
    private val isReply: Boolean,
    private val intent: ShowCommentDialog
) : (ThreadScreenState) -> ThreadScreenState {
    /**
     * Example: with isReply false and a null intent postId, the state's postId is kept, isComment
     * becomes true and commentId is cleared. replyUsername always comes from the intent.
     */
    override fun invoke(state: ThreadScreenState): ThreadScreenState = state.copy(
        isReplyBottomSheetVisible = intent.isVisible,
        isComment = !isReply,
        postId = intent.postId ?: state.postId,
        commentId = if (isReply) intent.commentId else null,
        replyUsername = intent.username
    )
}
