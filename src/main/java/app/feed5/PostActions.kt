package app.feed5

import actions.ActionsSheetContent
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.feed.action.PostActionsState
import app.feed.action.FeedEvent as PostEffect
import app.feed.action.OpenUserProfile
import app.feed.action.ChatClicked
import app.feed.action.ClearPostActionsError
import app.feed.action.ClearPostActionsReactions
import app.feed.action.RemovePostActions
import app.feed.action.FeedAction as PostIntent
import app.feed.action.PostViewModel
import app.feed.model.InappropriateContentAlertDto
import cafe.adriel.voyager.core.lifecycle.LifecycleEffect
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.core.screen.uniqueScreenKey
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import commentinput.CommentInputSheet
import androidx.lifecycle.compose.collectAsStateWithLifecycle as collectLifecycleState
import androidx.compose.foundation.isSystemInDarkTheme as isDarkTheme
import app.ui.components.ActionsAlertDialog
import app.ui.components.ErrorMessage as MessageBanner
import app.ui.components.rememberRefreshState
import app.ui.CollectEffects
import org.koin.androidx.compose.koinViewModel
import postsheets.ReactionsSheetContent
import app.profile.ReportSheetContent
import app.ui.components.InfoDialog
import app.ui.components.AppBottomSheet as ModalSheet
import app.ui.theme.AppTheme
import ui.PostsContent

/**
 * Screen showing a post with its comments, together with the action, reaction, report and reply sheets
 * and the dialogs raised by the view models' effects.
 *
 * @param postId The identifier of the post to display.
 */
class PostActions(
    val postId: String
) : Screen {
    override val key: String = uniqueScreenKey

    @Composable
    fun commentInput(
        username: String?,
        isComment: Boolean,
        targetPostId: String?,
        targetCommentId: String?,
        onIntent: (CommentsIntent) -> Unit
    ) {
        val placeholder = if (isComment) "Add a comment" else "Add a reply"
        // A reply is prefilled with "@name ". A null username leaves just "@ ".
        val prefix = if (isComment) null else "@${username ?: ""} "
        CommentInputSheet(
            placeholder = placeholder,
            prefill = prefix,
            postId = targetPostId,
            commentId = targetCommentId,
            maxLines = 1,
            onSubmit = { text -> onIntent(CommentsIntent.SubmitComment(text)) },
            onChange = { text -> onIntent(CommentsIntent.UpdateComment(text)) },
            onCancel = { onIntent(CommentsIntent.DismissReply) })
    }

    @Composable
    fun showReactions(
        targetPostId: String?,
        targetCommentId: String?,
        targetReplyId: String?,
        postActionsState: PostActionsState,
        onIntent: (CommentsIntent) -> Unit,
        onPostIntent: (PostIntent) -> Unit,
    ) {
        val isDark = isDarkTheme()
        // Reload the reactions whenever the target changes.
        LaunchedEffect(targetPostId, targetCommentId, targetReplyId) {
            onPostIntent(PostIntent.LoadReactions(targetPostId, targetCommentId, targetReplyId))
        }
        ModalSheet(
            skipPartiallyExpanded = true,
            title = "Reactions",
            isDarkTheme = isDarkTheme(),
            content = { ReactionsSheetContent(postActionsState, isDark, onPostIntent, onIntent) },
            onDismissRequest = {
                onPostIntent(ClearPostActionsReactions)
                onIntent(CommentsIntent.DismissReactions)
            })
    }

    @Composable
    fun showActions(
        isPostVisible: Boolean,
        onIntent: (CommentsIntent) -> Unit,
        isPost: Boolean,
        isComment: Boolean,
        isReply: Boolean,
        username: String?,
        openChat: () -> Unit,
        messageOnUser: () -> Unit,
        onMuteUser: () -> Unit,
        onBlockUser: () -> Unit,
        onDeletePost: () -> Unit,
        onDeleteComment: () -> Unit,
        onDeleteReply: () -> Unit
    ) {
        // Held locally, not in the view model, so the confirmation is lost when the actions sheet
        // leaves composition.
        val showDeleteDialog = remember { mutableStateOf(false) }
        val isDark = isDarkTheme()
        val isDarkSheet = isDarkTheme()
        ModalSheet(
            title = "Actions",
            isDarkTheme = isDarkSheet,
            content = {
                ActionsSheetContent(
                    isPostVisible,
                    isPost,
                    isDark,
                    openChat,
                    username,
                    onMuteUser,
                    messageOnUser,
                    onIntent,
                    onBlockUser,
                    showDeleteDialog
                )
            },
            onDismissRequest = { onIntent(CommentsIntent.DismissActions) })

        if (showDeleteDialog.value) {
            // Replies are also labelled "comment"; only a post gets its own wording.
            val targetLabel = if (isPost) "post" else "comment"
            ActionsAlertDialog(
                "Are you sure you want to delete your $targetLabel?",
                "This can’t be undone.",
                isDark,
                listOf("Delete" to {
                    // Only the first true flag acts, so a target marked as both post and comment
                    // is deleted as a post. If no flag is set, nothing is deleted but the sheet is
                    // still dismissed.
                    when {
                        isPost -> onDeletePost()
                        isComment -> onDeleteComment()
                        isReply -> onDeleteReply()
                    }
                    // The actions sheet is dismissed along with the dialog; leaving it open would
                    // offer actions on a target that no longer exists.
                    onIntent(CommentsIntent.DismissActions)
                    showDeleteDialog.value = false
                }, "Keep" to { showDeleteDialog.value = false }),
                { showDeleteDialog.value = false }
            )
        }
    }

    @Composable
    fun showReport(
        onIntent: (CommentsIntent) -> Unit,
        onReport: (String) -> Unit,
    ) {
        val isDark = isDarkTheme()
        val isDarkSheet = isDarkTheme()
        ModalSheet(
            fullHeight = false,
            title = "Report",
            isDarkTheme = isDarkSheet,
            content = { ReportSheetContent(isDark, onReport, onIntent) },
            onDismissRequest = { onIntent(CommentsIntent.DismissReport) })
    }

    @Composable
    override fun Content() {
        val isDark = isDarkTheme()
        val navigator = LocalNavigator.currentOrThrow
        val viewModel: PostCommentsViewModel = koinViewModel()
        val postViewModel: PostViewModel = koinViewModel()
        val onIntent = viewModel::onIntent
        val onPostIntent = postViewModel::onIntent
        val listState = rememberLazyListState()
        val state = viewModel.state.collectLifecycleState().value
        val postState = postViewModel.state.collectLifecycleState().value
        // Pull to refresh reloads with the same postId given to the screen.
        val refreshState = rememberRefreshState(state.isRefreshing) { onIntent(CommentsIntent.Refresh(postId)) }
        // These hold UI-only state that PostsContent changes; remember keeps it across
        // recompositions, but it is lost when the screen leaves composition.
        val isComposerExpanded = remember { mutableStateOf(false) }
        val expandedCommentIds = remember { mutableStateOf(emptyList<String>()) }

        LifecycleEffect(
            onStarted = { onIntent(CommentsIntent.ScreenStarted) },
            onDisposed = { onIntent(CommentsIntent.ScreenDisposed) }
        )
        // The constant key runs this once per composition of the screen, not on every
        // recomposition; a repeated Load would refetch the post and comments each time state
        // changes.
        LaunchedEffect(null) {
            onIntent(CommentsIntent.Load(postId))
        }

        AppTheme {
            PostsContent(
                onIntent = onIntent,
                onPostIntent = onPostIntent,
                listState = listState,
                refreshState = refreshState,
                isComposerExpanded = isComposerExpanded,
                expandedCommentIds = expandedCommentIds,
                navigator = navigator,
                screen = this,
                state = state,
                viewModel = viewModel,
                postActionsState = postState,
                isDarkTheme = isDark
            )
        }

        // Each sheet has its own visibility flag, so several can be composed at once; they are not
        // exclusive here.
        if (state.isActionsVisible) {
            showActions(
                isPostVisible = state.isPostVisible,
                onIntent = viewModel::onIntent,
                isPost = state.isPost,
                isComment = state.isComment,
                isReply = state.isCommentReply,
                username = state.username,
                openChat = { onIntent(CommentsIntent.OpenChat(state.postId)) },
                messageOnUser = { onPostIntent(ChatClicked(state.postId)) },
                onMuteUser = { onPostIntent(PostIntent.MuteUser(state.postId)) },
                onBlockUser = { onPostIntent(PostIntent.BlockUser(state.postId)) },
                onDeletePost = { onPostIntent(RemovePostActions(postId)) },
                onDeleteComment = { onIntent(CommentsIntent.DeleteComment(state.commentId)) },
                onDeleteReply = { onIntent(CommentsIntent.DeleteReply(state.commentReplyId)) }
            )
        }
        if (state.isReactionBottomSheetVisible) {
            showReactions(
                targetPostId = state.postId,
                targetCommentId = state.commentId,
                targetReplyId = state.commentReplyId,
                postActionsState = postState,
                onIntent = viewModel::onIntent,
                onPostIntent = postViewModel::onIntent
            )
        }
        if (state.isReportBottomSheetVisible) {
            // The report always names the post id, even when a comment or reply is the target.
            showReport(viewModel::onIntent) { reason ->
                onIntent(CommentsIntent.Report(state.postId, reason))
            }
        }
        if (state.isReplyBottomSheetVisible) {
            commentInput(
                username = state.username,
                isComment = state.isComment,
                targetPostId = state.postId,
                targetCommentId = state.commentId,
                onIntent = viewModel::onIntent
            )
        }

        // Copied to a local so the smart cast to non-null holds inside the lambda below.
        val errorMessage = state.errorMessage
        if (errorMessage != null) {
            // Each banner fills the screen in its own Box, so when both view models report errors
            // the banners are drawn on top of each other at the bottom.
            Box(Modifier.fillMaxSize()) {
                MessageBanner(Modifier.align(Alignment.BottomCenter), errorMessage) {
                    onIntent(CommentsIntent.DismissError)
                }
            }
        }
        val postErrorMessage = postState.errorMessage
        if (postErrorMessage != null) {
            Box(Modifier.fillMaxSize()) {
                MessageBanner(Modifier.align(Alignment.BottomCenter), postErrorMessage) {
                    onPostIntent(ClearPostActionsError)
                }
            }
        }
        val infoMessage = state.message
        if (infoMessage != null) {
            Box(Modifier.fillMaxSize()) {
                MessageBanner(Modifier.align(Alignment.BottomCenter), infoMessage) {
                    onIntent(CommentsIntent.DismissMessage)
                }
            }
        }

        // Remembered here, after the sheets, and set by the effect handler below; the flag
        // persists across recompositions but not past disposal.
        val isReportReceivedVisible = remember { mutableStateOf(false) }
        if (isReportReceivedVisible.value) {
            InfoDialog(
                "Report received. Thanks for helping us make Bramble a safe space.",
                "Our community team will review the post.",
                isDark,
                null
            ) { isReportReceivedVisible.value = false }
        }

        val context = LocalContext.current
        val isUploadInProgressVisible = remember { mutableStateOf(false) }
        val isUnderReviewVisible = remember { mutableStateOf(false) }
        val inappropriateContentAlert = remember { mutableStateOf<InappropriateContentAlertDto?>(null) }
        val isUserNotFoundVisible = remember { mutableStateOf(false) }

        if (isUserNotFoundVisible.value) {
            InfoDialog(
                "User not found",
                "Sorry! That bramble profile doesn.t exist",
                isDark,
                null
            ) { isUserNotFoundVisible.value = false }
        }
        if (isUploadInProgressVisible.value) {
            InfoDialog(
                "Sorry, multitasking is hard.",
                "You're unable to make a post while uploading another. Please wait until your previous post has been uploaded then try again.",
                isDark,
                null
            ) { isUploadInProgressVisible.value = false }
        }
        if (isUnderReviewVisible.value) {
            InfoDialog(
                "Before publishing your post, we need to check it meets our community guidelines.",
                "We'll notify you as soon as the review is complete",
                isDark,
                null
            ) { isUnderReviewVisible.value = false }
        }

        // The alert stays up until a button is pressed or the dialog is dismissed; every path sets
        // it back to null.
        val alert = inappropriateContentAlert.value
        if (alert != null) {
            val alertTitle = alert.title ?: ""
            val alertMessage = alert.content ?: ""
            val options = ArrayList<Pair<String, () -> Unit>>()
            // Cancel is always the first option, ahead of any calls to action from the alert.
            options.add(Pair("Cancel") { inappropriateContentAlert.value = null })
            val ctas = alert.cta
            if (ctas != null) {
                for (cta in ctas) {
                    // A null entry in the list still yields a button, with empty text and no link.
                    val text = cta?.title
                    val url = cta?.actionUrl
                    options.add(Pair(text ?: "") {
                        inappropriateContentAlert.value = null
                        // A button without a url only closes the dialog. The alert is cleared
                        // before starting the activity, so it is gone when the user comes back.
                        if (url != null) {
                            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                        }
                    })
                }
            }
            ActionsAlertDialog(alertTitle, alertMessage, isDark, options) { inappropriateContentAlert.value = null }
        }

        // Only these three effects are handled here; others from this view model are ignored on
        // this screen.
        CollectEffects(postViewModel, null) { effect ->
            when (effect) {
                is PostEffect.OpenProfile -> navigator.push(effect.screen)
                PostEffect.UserNotFound -> isUserNotFoundVisible.value = true
                // A changed post reloads comments through the comments view model, since that one
                // owns the list state.
                PostEffect.PostUpdated -> onIntent(CommentsIntent.Reload)
                else -> Unit
            }
        }
        CollectEffects(viewModel, null) { effect ->
            when (effect) {
                is CommentsEffect.Navigate -> navigator.push(effect.screen)
                // The post view model is told before popping, because popping disposes this screen
                // and any effect handled after it would be lost.
                CommentsEffect.PostDeleted -> {
                    onPostIntent(PostIntent.PostDeleted)
                    navigator.pop()
                }
                CommentsEffect.ReportReceived -> isReportReceivedVisible.value = true
                CommentsEffect.UploadInProgress -> isUploadInProgressVisible.value = true
                CommentsEffect.UnderReview -> isUnderReviewVisible.value = true
                is CommentsEffect.InappropriateContent -> inappropriateContentAlert.value = effect.alert
                else -> Unit
            }
        }
    }
}
