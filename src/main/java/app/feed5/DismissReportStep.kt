/*
 * Turns one report screen intent into a thread state reducer, passed to reduceState as a function.
 * Intents it doesn't handle return the state unchanged.
 */
package app.feed5

/**
 * The thread's sheet and comment-form state as an intent sets it: the actions, reactions and report
 * sheets show or hide with the ids and flags of the item they act on, and a new comment or reply
 * closes the reply sheet and keeps what was sent until its upload ends.
 */
class DismissReportStep(private val intent: ReportScreenEvent) : (ThreadScreenState) -> ThreadScreenState {
    /**
     * In ShowActions and ShowReactions, a null postId keeps the post already in state, while the
     * comment and reply ids are always replaced, nulls included. isCurrentUser is true only when
     * the intent's user id is non-null and equals currentUserId. For the report sheet, a null text
     * or isPost keeps the earlier value. Both create intents reset commentSuccess to null, so the
     * previous upload's outcome does not count for the new one.
     */
    override fun invoke(state: ThreadScreenState): ThreadScreenState = when (intent) {
        is ShowActions -> state.copy(
            isActionsVisible = intent.isActionsVisible,
            userId = intent.userId,
            postId = intent.postId ?: state.postId,
            selectedText = intent.selectedText,
            commentId = intent.commentId,
            commentReplyId = intent.commentReplyId,
            isPost = intent.isPost,
            friendStatus = intent.friendStatus,
            isComment = intent.isComment,
            isCommentReply = intent.isCommentReply,
            isCurrentUser = intent.userId != null && intent.userId == state.currentUserId
        )
        is ShowReactions -> state.copy(
            isReactionBottomSheetVisible = intent.isReactionBottomSheetVisible,
            postId = intent.postId ?: state.postId,
            commentId = intent.commentId,
            commentReplyId = intent.commentReplyId
        )
        // The report sheet takes over from the actions sheet it is opened from.
        is ShowReportBottomSheetDialog -> state.copy(
            isReportBottomSheetVisible = intent.isReportBottomSheetVisible,
            isActionsVisible = false,
            selectedText = intent.selectedText ?: state.selectedText,
            isPost = intent.isPost ?: state.isPost
        )
        is CreateComment -> state.copy(
            isReplyBottomSheetVisible = false,
            isCommentLoading = true,
            content = intent.content,
            image = intent.imageBytes,
            altText = intent.altText,
            imageOrientation = intent.imageOrientation,
            commentSuccess = null
        )
        is CreateCommentReply -> state.copy(
            isReplyBottomSheetVisible = false,
            isCommentLoading = true,
            content = intent.content,
            image = intent.imageBytes,
            altText = intent.altText,
            imageOrientation = intent.imageOrientation,
            commentSuccess = null
        )
        else -> state
    }
}
