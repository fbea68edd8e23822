/*
 * Turns one ReportScreenEvent into view-model work. Pure state changes go straight to
 * viewModel.dispatch, repository or network work is started with viewModel.launch, and one-off UI
 * signals go through viewModel.emit. Several branches read viewModel.state.value before launching,
 * so they act on the state as it is when run is called, not as it is after launched work finishes.
 * Each IntentProcessor handles the single event it was built with.
 */
package app.feed5

import app.content.SeenPostTracker
import app.dialog.CommentFormReducer
import app.post.compose.UiEvent
import app.shared.AddInterests
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class IntentProcessor(
    private val intent: ReportScreenEvent,
    private val viewModel: PostCommentsViewModel
) {

    suspend fun run(scope: CoroutineScope) {
        // Branches wrapped in viewModel.launch return before their work finishes, while
        // RefreshBlockedUserList calls userStorage directly in the caller's coroutine.
        when (intent) {
            is ShowActions -> viewModel.dispatch(DismissReportStep(intent))
            is ClearErrors -> viewModel.dispatch(UiEvent.ResetError)
            is GetPost -> viewModel.launch { ReactionLoader(viewModel, intent.postId).load() }
            is GetPostComments -> {
                viewModel.startPostRequest(
                    postId = intent.postId,
                    commentId = intent.lastCommentId
                )
            }

            is AddReactionUser -> viewModel.launch { StoreEntryEffect(viewModel, intent.foreignId, intent.reaction, null).invokeSuspend(Unit) }
            is RemovePostFromFeeds -> viewModel.launch {
                // The removal runs first, so RemovePostSuccess is only emitted after
                // ThreadInitCoroutine has returned without throwing.
                with(viewModel) { ThreadInitCoroutine() }
                viewModel.emit(RemovePostSuccess)
            }
            is RemoveReaction -> {
                // Decides whether the reaction belongs to the post by looking for its id among all
                // of the post's own reactions. For example, ownReactions {like: [r1]} with
                // reactionId r1 gives true. A null post or a null map gives false, and the id is
                // then treated as a comment's.
                val isPost = viewModel.state.value.post
                    ?.ownReactions
                    ?.values
                    ?.flatMap { list ->
                        list.map { it?.reactionId }
                    }
                    ?.contains(intent.reactionId) ?: false
                if (isPost) {
                    viewModel.launch { removeReplyAction(viewModel, intent.reactionId) }
                } else {
                    viewModel.launch { deleteCommentAction(viewModel, intent.reactionId) }
                }

            }

            ClearCreateComment -> viewModel.dispatch(UiEvent.ResetComment)
            is UpdateFriendStatus -> {
                // The post is marked as seen only when the state already holds a post id.
                val postId = viewModel.state.value.postId
                if (postId != null) SeenPostTracker.markAsSeen(postId)

                viewModel.applyWhenNonEmpty(
                    listOf(intent.userId),
                    emptyList(),
                    CommentUpdateCollector(
                        viewModel,
                        intent.userId,
                        intent.postId,
                        intent.commentId,
                        intent.commentReplyId,
                    )
                )
            }

            is RefreshThread -> {
                // Clears the current post through UiEvent.DeletePost, then reloads its reactions
                // and restarts the comment request with no comment id.
                viewModel.dispatch(
                    UiEvent.DeletePost
                )
                viewModel.launch { ReactionLoader(viewModel, intent.postId).load() }
                viewModel.startPostRequest(intent.postId, null)
            }

            is LoadMore -> viewModel.startPostRequest(
                postId = intent.postId,
                commentId = viewModel.state.value.comments?.lastOrNull()?.reactionId
            )

            is RemoveComment -> viewModel.launch { LoadPostCoroutine(viewModel, intent.commentId).run() }
            is RemoveCommentReply -> viewModel.launch {
                with(viewModel) {
                    ThreadLoadCoroutine(
                        intent.commentReplyId,
                        intent.commentId
                    )
                }
            }

            is ShowReactions -> viewModel.dispatch(DismissReportStep(intent))
            is ShowReportBottomSheetDialog -> viewModel.dispatch(DismissReportStep(intent))
            is ReportPost -> {
                // selectedText is read now, before launching, so later state changes cannot alter
                // the data sent with the report.
                val data = viewModel.state.value.selectedText
                viewModel.launch {
                    with(viewModel) {
                        loadDetail(
                            intent.postId,
                            data,
                            intent.reason
                        )
                    }
                }
            }

            is ReportComment -> {
                val data = viewModel.state.value.selectedText
                viewModel.launch {
                    with(viewModel) {
                        fetchItem(
                            intent.commentId,
                            data,
                            intent.reason
                        )
                    }
                }
            }

            is ShowCommentDialog -> {
                // A null or empty commentId passes false to CommentFormReducer.
                val emptyId = intent.commentId.isNullOrEmpty()
                // Opening the dialog while a comment draft exists and there is no success result
                // yet emits ShowMultiTaskingError instead of changing the form. Closing the dialog
                // always reaches the reducer.
                if (intent.isVisible && viewModel.state.value.createComment != null && viewModel.state.value.commentSuccess == null) {
                    viewModel.emit(ShowMultiTaskingError)
                } else viewModel.dispatch(CommentFormReducer(!emptyId, intent))
            }

            is CreateComment -> {
                // The report step is dismissed through the reducer before the upload starts.
                viewModel.dispatch(DismissReportStep(intent))
                viewModel.launch {
                    CommentSubmitAction(
                        viewModel,
                        intent.content,
                        intent.postId,
                        intent.imageBytes,
                        intent.altText,
                        intent.imageOrientation
                    )(this)
                }
            }

            is CreateCommentReply -> {
                viewModel.dispatch(DismissReportStep(intent))
                viewModel.launch {
                    UploadFlow(
                        viewModel,
                        intent.content,
                        intent.commentId,
                        intent.imageBytes,
                        intent.altText,
                        intent.imageOrientation
                    )()
                }
            }

            ShowInappropriateContentError -> {
                val data = viewModel.state.value.inappropriateContentAlertDto
                if (data != null) {
                    val showInappropriateContentAlert =
                        viewModel.emit(ShowInappropriateContentErrorDialog(data))
                    // If emitting the detailed dialog yields null, the generic community guideline
                    // dialog is shown instead. When there is no alert data, it is shown directly.
                    if (showInappropriateContentAlert == null) viewModel.emit(
                        ShowCommunityGuidelineDialog
                    )
                } else viewModel.emit(ShowCommunityGuidelineDialog)
                // The inappropriate-content status is reset in every case, after whichever dialog
                // was emitted.
                viewModel.dispatch(UiEvent.ResetInAppropriateStatus)
            }
            RefreshBlockedUserList -> {
                val data = viewModel.userStorage.getBlockedUsers()
                // Reads the blocked users in the caller's coroutine and dispatches them as
                // AddInterests.
                viewModel.dispatch(AddInterests(data, 28))
            }
        }
    }
}
