/*
 * Shows one post's thread and layers over it the sheets and dialogs that act on the post, a
 * comment or a reply. Two view models feed it: PostCommentsViewModel holds the thread and the
 * flags for which sheets are open, while PostViewModel takes reactions, friend actions, chat and
 * post removal. UI events go to one or the other through onIntent or onPostIntent. Most
 * PostViewModel effects are turned back into thread intents, and thread effects raise local
 * dialogs, pop the screen or forward a loading state. Sheet visibility lives in the thread state,
 * while dialog visibility lives in flags remembered inside Content.
 */
package app.feed5

import app.feed5.ActionsSheetContent
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.feed.action.PostActionsState
import app.feed.action.FeedEvent as PostEffect
import app.feed.action.OpenUserProfile
import app.feed.action.AddFriend
import app.feed.action.AcceptFriendRequest
import app.feed.action.CancelFriendRequest
import app.feed.action.GetReactionsOnPost
import app.feed.action.OnRemovePostActions
import app.feed.action.OnRemovePostActionsSuccess
import app.feed.action.OnAddReaction
import app.feed.action.OnRemoveReaction
import app.feed.action.OpenPostActionsChatScreen
import app.feed.action.OpenPostActionsHashtagScreen
import app.feed.action.RemoveFriend
import app.feed.action.RemovePostActionsLoading
import app.feed.action.UpdatePostFriendStatus
import app.chat.messages.MessageActions
import app.chat.ui2.HashtagScreen
import app.profile.CreatePostScreen
import app.feed.action.ChatClicked
import app.feed.action.ClearPostActionsError
import app.feed.action.ClearPostActionsReactions
import app.feed.action.RemovePostActions
import app.feed.action.FeedAction as PostIntent
import app.feed.action.PostViewModel
import app.feed.model.InappropriateContentAlertDto
import app.feed.model.ReactionUser
import cafe.adriel.voyager.core.lifecycle.LifecycleEffect
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.core.screen.uniqueScreenKey
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import app.feed5.CommentInputSheet
import androidx.lifecycle.compose.collectAsStateWithLifecycle as collectLifecycleState
import androidx.compose.foundation.isSystemInDarkTheme as isDarkTheme
import app.ui.components.ActionsAlertDialog
import app.ui.components.ErrorMessage as MessageBanner
import app.ui.components.rememberRefreshState
import app.ui.CollectEffects
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import app.analytics.ScreenResultProvider
import app.feed5.ReactionsSheetContent
import app.feed5.ReportSheetContent
import app.ui.components.InfoDialog
import app.ui.components.AppBottomSheet as ModalSheet
import app.ui.theme.AppTheme
import app.feed5.PostsContent

/**
 * Screen showing a post with its comments, together with the action, reaction, report and reply sheets
 * and the dialogs raised by the view models' effects.
 *
 * @param postId The identifier of the post to display.
 */
class PostActions(
    val postId: String
) : Screen {
    /**
     * uniqueScreenKey gives each instance its own navigator key, so two screens opened for the
     * same postId are still separate entries.
     */
    override val key: String = uniqueScreenKey

    /**
     * Opens a one-line text sheet for a new comment on targetPostId, or for a reply to
     * targetCommentId, as isComment decides. Submitting sends CreateComment or CreateCommentReply,
     * and a missing id becomes an empty string rather than blocking the submit. Cancelling only
     * hides the sheet through ShowCommentDialog.
     */
    @Composable
    fun commentInput(
        username: String?,
        isComment: Boolean,
        targetPostId: String?,
        targetCommentId: String?,
        onIntent: (ReportScreenEvent) -> Unit
    ) {
        val placeholder = if (isComment) "Add a comment" else "Add a reply"
        // A reply is prefilled with a mention and a trailing space, so username "sam" gives "@sam
        // " and a null username gives "@ ". A comment starts empty.
        val prefix = if (isComment) null else "@${username ?: ""} "
        CommentInputSheet(
            placeholder = placeholder,
            prefill = prefix,
            postId = targetPostId,
            commentId = targetCommentId,
            maxLines = 1,
            onSubmit = { text -> onIntent(if (isComment) CreateComment(text, targetPostId ?: "") else CreateCommentReply(text, targetCommentId ?: "")) },
            onCancel = { onIntent(ShowCommentDialog(isVisible = false)) })
    }

    /**
     * Sheet listing the reactions on the most specific target held in the thread state. Dismissing
     * first clears the loaded reactions in PostViewModel and then hides the sheet, so the next
     * open starts from a cleared list.
     */
    @Composable
    fun showReactions(
        targetPostId: String?,
        targetCommentId: String?,
        targetReplyId: String?,
        postActionsState: PostActionsState,
        onIntent: (ReportScreenEvent) -> Unit,
        onPostIntent: (PostIntent) -> Unit,
    ) {
        val isDark = isDarkTheme()
        // Reload the reactions whenever the target changes.
        LaunchedEffect(targetPostId, targetCommentId, targetReplyId) {
            // The elvis chain prefers the reply, then the comment, then the post. For example, a
            // comment with no reply loads by commentId, and if all three ids are null an empty id
            // is requested.
            onPostIntent(GetReactionsOnPost(targetReplyId ?: targetCommentId ?: targetPostId ?: ""))
        }
        ModalSheet(
            skipPartiallyExpanded = true,
            title = "Reactions",
            isDarkTheme = isDarkTheme(),
            content = { ReactionsSheetContent(postActionsState, isDark, onPostIntent, onIntent) },
            onDismissRequest = {
                onPostIntent(ClearPostActionsReactions)
                onIntent(ShowReactions(isReactionBottomSheetVisible = false))
            })
    }

    /**
     * Actions sheet for whichever item the thread state marks, with every callback supplied by
     * Content. showDeleteDialog is owned here and handed to ActionsSheetContent, and the confirm
     * dialog below shows while it is true. The delete callbacks are used only by that dialog, not
     * by the sheet content.
     */
    @Composable
    fun showActions(
        isPostVisible: Boolean,
        onIntent: (ReportScreenEvent) -> Unit,
        isPost: Boolean,
        isComment: Boolean,
        isReply: Boolean,
        username: String?,
        friendStatus: String?,
        openChat: () -> Unit,
        messageOnUser: () -> Unit,
        onMuteUser: () -> Unit,
        onBlockUser: () -> Unit,
        onDeletePost: () -> Unit,
        onDeleteComment: () -> Unit,
        onDeleteReply: () -> Unit
    ) {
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
                    friendStatus,
                    onMuteUser,
                    messageOnUser,
                    onIntent,
                    onBlockUser,
                    showDeleteDialog
                )
            },
            onDismissRequest = { onIntent(ShowActions(isActionsVisible = false)) })

        if (showDeleteDialog.value) {
            // Only a post is labelled "post"; comments and replies both read "comment".
            val targetLabel = if (isPost) "post" else "comment"
            ActionsAlertDialog(
                "Are you sure you want to delete your $targetLabel?",
                "This can’t be undone.",
                isDark,
                listOf("Delete" to {
                    // Only the first true flag is acted on, in the order post, comment, reply. If
                    // none is true, nothing is deleted, but the sheet and the dialog still close.
                    when {
                        isPost -> onDeletePost()
                        isComment -> onDeleteComment()
                        isReply -> onDeleteReply()
                    }
                    // Hiding the sheet removes this method's keyed group from composition, which
                    // drops the remembered dialog flag, so it starts false the next time the
                    // actions open.
                    onIntent(ShowActions(isActionsVisible = false))
                    showDeleteDialog.value = false
                }, "Keep" to { showDeleteDialog.value = false }),
                { showDeleteDialog.value = false }
            )
        }
    }

    /**
     * Report sheet shown at partial height. The chosen reason goes to onReport, which Content
     * turns into a post or comment report, and dismissing only hides the sheet.
     */
    @Composable
    fun showReport(
        onIntent: (ReportScreenEvent) -> Unit,
        onReport: (String) -> Unit,
    ) {
        val isDark = isDarkTheme()
        val isDarkSheet = isDarkTheme()
        ModalSheet(
            fullHeight = false,
            title = "Report",
            isDarkTheme = isDarkSheet,
            content = { ReportSheetContent(isDark, onReport, onIntent) },
            onDismissRequest = { onIntent(ShowReportBottomSheetDialog(isReportBottomSheetVisible = false)) })
    }

    /**
     * Collects both view models' state in a lifecycle-aware way, then draws the thread through
     * PostsContent. Everything after that call is an optional overlay driven by state flags or by
     * flags remembered here.
     */
    @Composable
    override fun Content() {
        val isDark = isDarkTheme()
        val navigator = LocalNavigator.currentOrThrow
        val viewModel: PostCommentsViewModel = koinViewModel()
        val postViewModel: PostViewModel = koinViewModel()
        val screenResultProvider = koinInject<ScreenResultProvider>()
        val onIntent = viewModel::onIntent
        val onPostIntent = postViewModel::onIntent
        val listState = rememberLazyListState()
        val state = viewModel.state.collectLifecycleState().value
        val postState = postViewModel.state.collectLifecycleState().value
        // Pull-to-refresh follows state.isRefreshing and asks for the whole thread of postId
        // again.
        val refreshState = rememberRefreshState(state.isRefreshing) { onIntent(RefreshThread(postId)) }
        // Composer expansion and the ids of expanded comments are held here rather than in a view
        // model, so they survive recomposition and are passed down to PostsContent.
        val isComposerExpanded = remember { mutableStateOf(false) }
        val expandedCommentIds = remember { mutableStateOf(emptyList<String>()) }

        // Each start refreshes the blocked-user list, so it is fetched again every time the screen
        // comes back to the front. Disposal clears any comment in progress.
        LifecycleEffect(
            onStarted = { onIntent(RefreshBlockedUserList) },
            onDisposed = { onIntent(ClearCreateComment) }
        )
        // Keyed on null, this runs once when Content enters composition and reads state as it is
        // at that moment. The post and the comments are each fetched only if missing, so a loaded
        // post with an empty comment list fetches only the comments.
        LaunchedEffect(null) {
            if (state.post == null) onIntent(GetPost(postId)); if (state.comments.isNullOrEmpty()) onIntent(GetPostComments(postId))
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
        // exclusive here. Each in a group of its own, so that what it remembers never takes the
        // place of what is remembered below.
        if (state.isActionsVisible) key("actions") {
            // The callbacks act on the item's author through state.userId. With no userId, the two
            // chat callbacks still send ChatClicked with an empty id, while the friend callbacks
            // do nothing.
            showActions(
                isPostVisible = state.isCurrentUser,
                onIntent = viewModel::onIntent,
                isPost = state.isPost,
                isComment = state.isComment,
                isReply = state.isCommentReply,
                username = state.username,
                openChat = { onPostIntent(ChatClicked(state.userId?.toString() ?: "")) },
                messageOnUser = { onPostIntent(ChatClicked(state.userId?.toString() ?: "")) },
                friendStatus = state.friendStatus,
                // The author's request to the user is accepted, the user's own request taken back, else one sent
                onMuteUser = {
                    state.userId?.let {
                        // Any other status, including null, sends a new friend request.
                        onPostIntent(when (state.friendStatus) {
                            "Pending" -> AcceptFriendRequest(userId = it)
                            "Request Sent" -> CancelFriendRequest(userId = it)
                            else -> AddFriend(userId = it)
                        })
                    }
                },
                onBlockUser = { state.userId?.let { onPostIntent(RemoveFriend(userId = it)) } },
                onDeletePost = { onPostIntent(RemovePostActions(postId)) },
                onDeleteComment = { state.commentId?.let { onIntent(RemoveComment(it)) } },
                onDeleteReply = { state.commentId?.let { commentId -> state.commentReplyId?.let { onIntent(RemoveCommentReply(commentId, it)) } } }
            )
        }
        // Both intent sinks are passed because loading and clearing reactions go to PostViewModel,
        // while closing the sheet goes to the thread view model.
        if (state.isReactionBottomSheetVisible) key("reactions") {
            showReactions(
                targetPostId = state.postId,
                targetCommentId = state.commentId,
                targetReplyId = state.commentReplyId,
                postActionsState = postState,
                onIntent = viewModel::onIntent,
                onPostIntent = postViewModel::onIntent
            )
        }
        if (state.isReportBottomSheetVisible) key("report") {
            // The report goes to the post when isPost is set and otherwise to state.commentId. A
            // missing id becomes an empty string.
            showReport(viewModel::onIntent) { reason ->
                onIntent(if (state.isPost) ReportPost(state.postId ?: "", reason) else ReportComment(state.commentId ?: "", reason))
            }
        }
        if (state.isReplyBottomSheetVisible) key("comment form") {
            // The same form serves comments and replies: isComment picks which one, and
            // replyUsername feeds the reply mention.
            commentInput(
                username = state.replyUsername,
                isComment = state.isComment,
                targetPostId = state.postId,
                targetCommentId = state.commentId,
                onIntent = viewModel::onIntent
            )
        }

        // Up to three banners can be composed, each aligned to the bottom of its own full-size
        // box. The thread's general and comment errors both clear through ClearErrors, while the
        // post view model's error clears through its own intent.
        val errorMessage = state.errorMessage
        if (errorMessage != null) {
            Box(Modifier.fillMaxSize()) {
                MessageBanner(Modifier.align(Alignment.BottomCenter), errorMessage) {
                    onIntent(ClearErrors)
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
        val infoMessage = state.commentErrorMessage
        if (infoMessage != null) {
            Box(Modifier.fillMaxSize()) {
                MessageBanner(Modifier.align(Alignment.BottomCenter), infoMessage) {
                    onIntent(ClearErrors)
                }
            }
        }

        // Set only by the ReportSuccess effect at the end, and the dialog's dismiss sets it back
        // to false.
        val isReportReceivedVisible = remember { mutableStateOf(false) }
        if (isReportReceivedVisible.value) {
            InfoDialog(
                "Report received. Thanks for helping us make Bramble a safe space.",
                "Our community team will review the post.",
                isDark,
                null
            ) { isReportReceivedVisible.value = false }
        }

        // The context is taken here for the alert's call-to-action links, which open in another
        // activity.
        val context = LocalContext.current
        // These flags are set only by the effect collectors at the end of Content, and each
        // dialog's own dismiss resets its flag.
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

        // Builds the alert's buttons: Cancel first, then one button for each call to action, in
        // the order given. Every button closes the alert before it acts. A null entry or a null
        // title gives a blank label, and a button with no URL only closes the alert.
        val alert = inappropriateContentAlert.value
        if (alert != null) {
            val alertTitle = alert.title ?: ""
            val alertMessage = alert.content ?: ""
            val options = ArrayList<Pair<String, () -> Unit>>()
            options.add(Pair("Cancel") { inappropriateContentAlert.value = null })
            val ctas = alert.cta
            if (ctas != null) {
                for (cta in ctas) {
                    val text = cta?.title
                    val url = cta?.actionUrl
                    options.add(Pair(text ?: "") {
                        inappropriateContentAlert.value = null
                        if (url != null) {
                            try {
                                // If no app can view the URL, the ActivityNotFoundException is
                                // caught and nothing further happens; the alert is already closed.
                                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                            } catch (e: ActivityNotFoundException) {
                            }
                        }
                    })
                }
            }
            // Dismissing the dialog without pressing a button also clears the alert.
            ActionsAlertDialog(alertTitle, alertMessage, isDark, options) { inappropriateContentAlert.value = null }
        }

        // Effects from PostViewModel. A screen is pushed only when the top of the stack is not
        // already of that type, so two quick hashtag effects push a single HashtagScreen. A null
        // or blank userId shows the not-found dialog instead of navigating. A new reaction is
        // passed on as a triple of kind, username and ReactionUser, with a null kind or username
        // becoming an empty string. Both removal effects map to RemovePostFromFeeds.
        CollectEffects(postViewModel, null) { effect ->
            when (effect) {
                is OpenUserProfile -> if (effect.userId.isNullOrBlank()) isUserNotFoundVisible.value = true
                    else if (navigator.lastItem !is CreatePostScreen) navigator.push(CreatePostScreen(effect.userId))
                // The post view model's changes to the post reach the thread through its own intents.
                is OnAddReaction -> onIntent(AddReactionUser(effect.foreignId, Triple(effect.reaction.reaction ?: "", effect.reaction.username ?: "", ReactionUser(kind = effect.reaction.reaction, userId = effect.reaction.userId?.toString()))))
                is OnRemoveReaction -> onIntent(RemoveReaction(effect.reactionId))
                is OnRemovePostActions -> onIntent(RemovePostFromFeeds(effect.postId))
                is OnRemovePostActionsSuccess -> onIntent(RemovePostFromFeeds(effect.postId))
                is UpdatePostFriendStatus -> onIntent(UpdateFriendStatus(effect.postId, effect.commentId, effect.commentReplyId, effect.userId))
                is OpenPostActionsChatScreen -> if (navigator.lastItem !is MessageActions) navigator.push(MessageActions(effect.channelId))
                is OpenPostActionsHashtagScreen -> if (navigator.lastItem !is HashtagScreen) navigator.push(HashtagScreen(effect.hashtag))
                else -> Unit
            }
        }
        // Effects from the thread view model. RemovePostLoading is forwarded to PostViewModel with
        // the post, comment and reply ids. ReportSuccess, ShowMultiTaskingError,
        // ShowCommunityGuidelineDialog and ShowInappropriateContentErrorDialog only set the local
        // dialog state above.
        CollectEffects(viewModel, null) { effect ->
            when (effect) {
                is RemovePostLoading -> onPostIntent(RemovePostActionsLoading(effect.postId, effect.commentId, effect.commentReplyId))
                // Popping disposes this screen, so nothing is handled after it; the screen below (the
                // feed) reads the deleted post from the result as it shows again.
                RemovePostSuccess -> { screenResultProvider.setResult(OnRemovePostActions(postId)); navigator.pop() }
                ReportSuccess -> isReportReceivedVisible.value = true
                ShowMultiTaskingError -> isUploadInProgressVisible.value = true
                ShowCommunityGuidelineDialog -> isUnderReviewVisible.value = true
                is ShowInappropriateContentErrorDialog -> inappropriateContentAlert.value = effect.inappropriateContentAlertDto
                else -> Unit
            }
        }
    }
}
