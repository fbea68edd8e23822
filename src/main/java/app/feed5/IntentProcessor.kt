package app.feed5

import app.dialog.CommentFormReducer
import app.post.compose.UiEvent
import app.shared.AddInterests
import kotlinx.coroutines.CoroutineScope

/**
 * Maps one screen event to the view model calls it needs; each instance handles a single event,
 * passed in at construction.
 */
internal class IntentProcessor(
    private val intent: ReportScreenEvent,
    private val viewModel: PostCommentsViewModel
) {

    suspend fun run(scope: CoroutineScope) {
        when (intent) {
            is ShowInteractions -> viewModel.dispatch(DismissReportStep(intent))
            is DismissDialog -> viewModel.dispatch(UiEvent.ResetError)
            is FetchPostDetails -> viewModel.launch(ReactionLoader(viewModel, intent.postId))
            is GetPostComments -> {
                viewModel.startPostRequest(
                    postId = intent.postId,
                    commentId = intent.lastCommentId
                )
            }

            is ConfirmSwipeAction -> viewModel.launch(StoreEntryEffect(viewModel, intent.commentId, intent.commentReplyId))
            is PostContinuation -> viewModel.launch(ThreadInitCoroutine(viewModel))
            is ReplyContinuation -> {
                // True only when the reaction id is among the post's own reactions; a missing post
                // or reactions map counts as false.
                val isPost = viewModel.state.value.post
                    ?.ownReactions
                    ?.values
                    ?.flatMap { list ->
                        list.map { it?.reactionId }
                    }
                    ?.contains(intent.reactionId) ?: false
                // The choice of removal action depends only on whether the id belongs to the post
                // or to a comment.
                if (isPost) {
                    viewModel.launch(RemoveReplyAction(viewModel, intent.reactionId))
                } else {
                    viewModel.launch(DeleteCommentAction(viewModel, intent.reactionId))
                }

            }

            is ResetCommentCreation -> viewModel.dispatch(UiEvent.ResetComment)
            is SubmitComment -> {
                // The post is marked seen using the id held in state, not the one carried by the
                // event, and only when state has one.
                val postId = viewModel.state.value.postId
                if (postId != null) SeenPostTracker.markAsSeen(postId)

                // The collector runs only when the list holding the event's post id is non-empty.
                viewModel.applyWhenNonEmpty(
                    listOf(intent.postId),
                    null,
                    CommentUpdateCollector(
                        viewModel,
                        intent.postId,
                        intent.commentId,
                        intent.userId,
                        intent.commentReplyId,
                    )
                )
            }

            is ReloadPost -> {
                // Existing post data is cleared first, so the reaction load and post request that
                // follow refill state from scratch.
                viewModel.dispatch(
                    UiEvent.DeletePost
                )
                viewModel.launch(ReactionLoader(viewModel, intent.postId))
                // A null comment id asks for the post from its start rather than after a given
                // comment.
                viewModel.startPostRequest(intent.postId, null)
            }

            is NextPage -> viewModel.startPostRequest(
                postId = intent.postId,
                commentId = viewModel.state.value.comments?.getOrNull(0)?.reactionId
            )

            is DismissCommentDialog -> viewModel.launch(LoadPostCoroutine(viewModel, intent.commentId))
            is ClearReport -> viewModel.launch(
                ThreadLoadCoroutine(
                    viewModel, intent.commentReplyId,
                    intent.commentId,
                    null
                )
            )

            is ShowReactionSheet -> viewModel.dispatch(DismissReportStep(intent))
            is ShowBottomSheet -> viewModel.dispatch(DismissReportStep(intent))
            is ReportPost -> {
                // The selected text from state is sent with the report along with the event's
                // reason.
                val data = viewModel.state.value.selectedText
                viewModel.launch(
                    LoadDetailCoroutine(
                        viewModel,
                        intent.postId,
                        data,
                        intent.reason, null
                    )
                )
            }

            is UpdateAvailable -> {
                val data = viewModel.state.value.selectedText
                viewModel.launch(
                    FetchItemCoroutine(
                        viewModel,
                        intent.commentId,
                        data,
                        intent.reason,
                        null
                    )
                )
            }

            is NotifyAppAction -> {
                val emptyId = intent.commentId.isNullOrEmpty()
                // The toast shows only while a comment is being created and has no success result
                // yet; otherwise the form reducer gets the event.
                if (intent.isShow && viewModel.state.value.createComment != null && viewModel.state.value.commentSuccess == null) {
                    viewModel.emit(ShowToastSideEffect)
                } else viewModel.dispatch(CommentFormReducer(!emptyId, intent))
            }

            is CreateComment -> {
                // Report step state is updated before the upload starts, so the screen changes
                // without waiting for it.
                viewModel.dispatch(DismissReportStep(intent))
                viewModel.launch(
                    CommentSubmitAction(
                        viewModel,
                        intent.content,
                        intent.postId,
                        intent.file,
                        intent.text,
                        intent.imageOrientation
                    )
                )
            }

            is CreateCommentReply -> {
                viewModel.dispatch(DismissReportStep(intent))
                viewModel.launch(
                    UploadFlow(
                        viewModel,
                        intent.content,
                        intent.commentId,
                        intent.file,
                        intent.text,
                        intent.imageOrientation
                    )
                )
            }

            is NavigateToPost -> {
                val data = viewModel.state.value.inappropriateContentAlertDto
                if (data != null) {
                    // If emitting the alert returns null, the review request is sent instead.
                    val showInappropriateContentAlert =
                        viewModel.emit(ShowInappropriateContentAlert(data))
                    if (showInappropriateContentAlert == null) viewModel.emit(
                        RequestReviewSideEffect
                    )
                } else viewModel.emit(RequestReviewSideEffect)
                // The inappropriate status is reset on every path, whether or not an alert was
                // shown.
                viewModel.dispatch(UiEvent.ResetInAppropriateStatus)
            }
            is DismissInteractions -> {
                val data = viewModel.userStorage.getBlockedUsers()
                // The number 28 is passed through unchanged together with the blocked users list.
                viewModel.dispatch(AddInterests(data, 28))
            }
        }
    }
}
