/*
 * Renders a screen driven by a ProfileViewModel built for argument, alongside a PostViewModel for
 * actions on individual posts. Content wires both view models in: ScreenEffects turns one-shot
 * events from each view model's intentFlow into navigation or locally held dialog flags.
 * ScreenContent draws the body, sheets, dialogs and toasts from the two state flows and sends user
 * actions back as intents. A refresh intent is sent whenever the screen's lifecycle starts and
 * again on pull-to-refresh.
 */
package app.profile

import android.content.Context
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.chat.messages.MessageActions as ChatScreen
import app.feed.action.PostActionsState
import app.feed.action.ClearPostActionsError
import app.feed.action.FeedAction
import app.feed.action.OnRemovePostActionsSuccess
import app.feed.action.OpenUserProfile
import app.feed.action.PostViewModel
import app.feed.model.InappropriateContentAlertDto
import app.ui.components.AppBottomSheet
import app.ui.components.ConfirmationDialog
import app.ui.components.ContentDialog
import app.ui.components.DialogButton
import app.ui.components.InfoDialog
import app.ui.ScreenContainer
import app.ui.components.ToastMessage
import app.ui.components.rememberRefreshState
import cafe.adriel.voyager.core.lifecycle.LifecycleEffect
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.core.screen.ScreenKey
import cafe.adriel.voyager.core.screen.uniqueScreenKey
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

class CreatePostScreen(val argument: String? = null) : Screen {
    /**
     * uniqueScreenKey gives every instance its own key, so pushing this screen again for another
     * user adds a separate navigator entry instead of matching an existing one.
     */
    override val key: ScreenKey = uniqueScreenKey

    @Composable
    override fun Content() {
        // argument is handed to Koin as the view model's construction parameter, so the profile
        // state depends on which argument this instance was created with.
        val feedViewModel = koinViewModel<ProfileViewModel>(parameters = { parametersOf(argument) })
        val feedState by feedViewModel.state.collectAsState()
        val postViewModel = koinViewModel<PostViewModel>()
        val postState by postViewModel.state.collectAsState()
        val navigator = LocalNavigator.currentOrThrow

        // ScreenEffects draws nothing of its own except dialogs; it must sit in the same
        // composition so its collectors live exactly as long as the screen content.
        ScreenEffects(feedViewModel, navigator, LocalContext.current, postViewModel)
        ScreenContent(
            feedState,
            feedViewModel::sendIntent,
            navigator,
            postState,
            postViewModel::sendIntent
        )
    }

    @Composable
    fun ScreenEffects(
        feedViewModel: ProfileViewModel,
        navigator: Navigator,
        context: Context,
        postViewModel: PostViewModel
    ) {
        val sendIntent = feedViewModel::sendIntent
        // These three flags live only in this composition, not in view model state; events below
        // set them and each dialog's dismiss callback clears them.
        var showMultitasking by remember { mutableStateOf(false) }
        var showUploading by remember { mutableStateOf(false) }
        var inappropriateAlert by remember { mutableStateOf<InappropriateContentAlertDto?>(null) }

        // Runs on every lifecycle start, so coming back to the screen reloads it with the same
        // intent that pull-to-refresh sends.
        LifecycleEffect(onStarted = { sendIntent(PullRefreshing(true)) })

        if (showUploading) {
            InfoDialog(
                "Before publishing your post, we need to check it meets our community guidelines.",
                "We'll notify you as soon as the review is complete",
                isSystemInDarkTheme(),
                null,
                { showUploading = false }
            )
        }

        if (showMultitasking) {
            InfoDialog(
                "Sorry, multitasking is hard.",
                "You're unable to make a post while uploading another. Please wait until your previous post has been uploaded then try again.",
                isSystemInDarkTheme(),
                null,
                { showMultitasking = false }
            )
        }

        var showNotFound by remember { mutableStateOf(false) }
        if (showNotFound) {
            InfoDialog(
                "User not found",
                "Sorry! That brightleaf profile doesn.t exist",
                isSystemInDarkTheme(),
                null,
                { showNotFound = false }
            )
        }

        // Copying the delegated state into a local val lets the null check smart-cast it for the
        // dialog below.
        val alert = inappropriateAlert
        if (alert != null) {
            ContentDialog(
                alert.title ?: "",
                alert.content ?: "",
                isSystemInDarkTheme(),
                run {
                    // Cancel is always the first button, followed by one button per call-to-action
                    // in list order; a null entry yields an empty title and no link.
                    val actions = mutableListOf<DialogButton>()
                    actions.add(DialogButton("Cancel") { inappropriateAlert = null })
                    alert.cta?.forEach { cta ->
                        val title = cta?.title ?: ""
                        val url = cta?.actionUrl
                        // Each call-to-action opens its link and closes the dialog
                        actions.add(DialogButton(title) {
                            // The alert is cleared before the activity launch, so the dialog
                            // closes even when no app can handle the URL.
                            inappropriateAlert = null
                            if (url != null) {
                                try {
                                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                                } catch (e: ActivityNotFoundException) {
                                }
                            }
                        })
                    }
                    actions
                },
                { inappropriateAlert = null }
            )
        }

        // The keys never change for a given view model, so the collector starts once and runs
        // until this composable leaves composition.
        LaunchedEffect(feedViewModel, null) {
            feedViewModel.intentFlow.collect { event ->
                when (event) {
                    is OpenChatScreen -> navigator.push(ChatScreen(event.channelId))
                    is OpenOtherProfile -> navigator.push(CreatePostScreen(event.userId))
                    is OpenEditProfileScreen -> navigator.push(profile.edit.ChatScreen(event.welnetixUserProfileDto))
                    is ShowInappropriateContentErrorDialog -> inappropriateAlert = event.inappropriateContentAlertDto
                    is ShowCommunityGuidelineDialog -> showUploading = true
                    is ShowMultiTaskingError -> showMultitasking = true
                    // The friends lists, settings and the user's social apps open through the first commit's event handler.
                    else -> OpenSocialAppCoroutine(event, navigator as Z2.a_2, context, postViewModel, mutableStateOf(false), mutableStateOf(null), mutableStateOf(false))
                }
            }
        }

        // A second collector runs in parallel for post-level events from the post view model.
        LaunchedEffect(postViewModel, null) {
            postViewModel.intentFlow.collect { event ->
                when (event) {
                    is OpenUserProfile -> navigator.push(CreatePostScreen(event.userId))
                    is OnRemovePostActionsSuccess -> sendIntent(RemovePostFromFeeds(event.postId))
                    else -> Unit
                }
            }
        }
    }

    @Composable
    fun ScreenContent(
        state: ProfileState,
        onIntent: (Any) -> Unit,
        navigator: Navigator,
        postState: PostActionsState,
        onPostIntent: (FeedAction) -> Unit
    ) {
        val isDarkTheme = isSystemInDarkTheme()
        val listState = rememberLazyListState()
        // Passed down as MutableState so ProfileBody can both read and toggle the menu.
        val menuExpanded = remember { mutableStateOf(false) }
        // The refresh indicator follows state.isPushPullRefresh; pull-to-refresh sends the same
        // intent as a screen start.
        val refreshState = rememberRefreshState(state.isPushPullRefresh) { onIntent(PullRefreshing(true)) }
        val context = LocalContext.current
        val onBack: () -> Unit = { navigator.pop() }

        // Back from the container and the body's back both pop the navigator.
        ScreenContainer(true, onBack) {
            ProfileBody(
                state,
                isDarkTheme,
                onIntent,
                navigator,
                refreshState,
                listState,
                menuExpanded,
                onBack,
                onPostIntent,
                postState
            )
        }

        if (state.isShowOtherUserAction) {
            // The share callback wraps a plain-text ACTION_SEND carrying the given text in a
            // system chooser; the report and block callbacks only send intents back to the view
            // model.
            ProfileOptionsSheet(
                onIntent,
                state,
                { context.startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, it), null)) },
                { onIntent(ShowReportOptions(it)) },
                { onIntent(ShowUserBlockAlert(it)) }
            )
        }

        if (state.showUserBlockAlert) {
            ConfirmationDialog(
                title = "Are you sure you want to block ${state.welnetixUserProfileDto?.username}",
                message = "",
                isDarkTheme = isDarkTheme,
                onDismissRequest = { onIntent(ShowUserBlockAlert(false)) },
                onConfirm = { onIntent(ClickOnBlockUser(state.welnetixUserProfileDto?.id ?: 0)) },
                onCancel = { onIntent(ShowUserBlockAlert(false)) }
            )
        }

        if (state.isShowUserReportOptions) {
            ReportUserSheet(onIntent, { onIntent(ClickOnReportUser(it)) })
        }

        if (state.showUserReportAlert) {
            // All three callbacks send the same intent, so any way of leaving the dialog just
            // hides it.
            ConfirmationDialog(
                title = "User reported. The Brightleaf team will review their profile.",
                message = "",
                isDarkTheme = isDarkTheme,
                dismissText = "",
                onDismissRequest = { onIntent(ShowUserReportAlert(false)) },
                onConfirm = { onIntent(ShowUserReportAlert(false)) },
                onCancel = { onIntent(ShowUserReportAlert(false)) }
            )
        }

        if (state.showCreatePost) {
            AppBottomSheet(
                title = "Create Post",
                onDismissRequest = { onIntent(ShowCreatePost(false)) }
            )
        }

        if (state.isReactionBottomSheetVisible) {
            // The sheet appears only when a postId is also set; a visible flag without a postId
            // shows nothing.
            state.postId?.let { postId ->
                PostDetailSheet(postId, postState, onIntent, onPostIntent)
            }
        }

        // Each toast fills the screen in its own Box aligned bottom-center, so several can stack,
        // with later ones drawn on top. Profile and post-list errors are both cleared with
        // ClearErrors.
        state.errorMessage?.let { message ->
            Box(Modifier.fillMaxSize()) {
                ToastMessage(Modifier.align(Alignment.BottomCenter), message, { onIntent(ClearErrors) })
            }
        }

        postState.errorMessage?.let { message ->
            Box(Modifier.fillMaxSize()) {
                // Post-action errors are owned by the post view model, so they are cleared there.
                ToastMessage(Modifier.align(Alignment.BottomCenter), message, { onPostIntent(ClearPostActionsError) })
            }
        }

        state.postErrorMessage?.let { message ->
            Box(Modifier.fillMaxSize()) {
                ToastMessage(Modifier.align(Alignment.BottomCenter), message, { onIntent(ClearErrors) })
            }
        }
    }
}
