/*
 * Shows the posts found for one hashtag as a Voyager screen, using two Koin view models. The
 * hashtag view model holds the search results, follow state, errors and which post's reactions
 * sheet is open. The post view model holds per-post actions and reactions. Content collects both
 * states, sends one SearchHashtag intent on entry and passes state and intent callbacks down to
 * HashtagContent. Effects flow both ways: every hashtag effect is forwarded to the post view model
 * as an intent, and post effects become hashtag intents or navigation, with overlays drawn over
 * the main content.
 */
package app.chat.ui2

import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.activity.compose.BackHandler as BackPressHandler
import app.feed.action.ClearPostActionsError as ClearPostErrors
import app.feed.action.GetReactionsOnPost as LoadReactions
import app.feed.action.PostActionsState
import app.feed.action.FeedEvent as PostEffect
import app.feed.action.FeedAction as PostIntent
import app.feed.action.PostViewModel
import cafe.adriel.voyager.core.screen.Screen
import app.account3.ErrorBanner
import app.compose.theme.AppColors
import androidx.compose.runtime.collectAsState as collectState
import androidx.compose.foundation.isSystemInDarkTheme as isDarkTheme
import app.ui.components.AppBottomSheet
import app.chat.ui2.ErrorDisplay
import app.chat.ui2.ConfirmationIcon
import app.ui.CollectEffects as ObserveEffects
import app.ui.theme.AppTheme
import cafe.adriel.voyager.navigator.LocalNavigator
import app.chat.ui2.currentOrThrow
import app.chat.ui2.HashtagSearchViewModel as HashtagViewModel
import app.chat.messages.MessageActions
import app.feed.action.OnAddReaction
import app.feed.action.OnRemovePostActions
import app.feed.action.OnRemovePostActionsError
import app.feed.action.OnRemovePostActionsSuccess
import app.feed.action.OnRemoveReaction
import app.feed.action.OpenPostActionsChatScreen
import app.feed.action.OpenPostActionsHashtagScreen
import app.feed.action.OpenUserProfile
import app.feed.action.UpdatePostFriendStatus
import app.profile.CreatePostScreen
import com.welnetix.R
import java.util.UUID
import org.koin.androidx.compose.koinViewModel

/**
 * A composable screen that displays hashtag search results
 *
 * @param hashtag The hashtag being searched
 */
class HashtagScreen(
    private val hashtag: String,
    private val screenKey: String = UUID.randomUUID().toString()
) : Screen {

    /**
     * Each instance built without a key gets a fresh random UUID, so two screens for the same
     * hashtag, such as one pushed by OpenPostActionsHashtagScreen, have distinct keys.
     */
    override val key: String = screenKey

    /**
     * Bottom sheet listing the reactions of a post.
     */
    @Composable
    fun ReactionsBottomSheet(
        postId: String,
        postState: PostActionsState,
        onHashtagIntent: (ItemEvent) -> Unit,
        onPostIntent: (PostIntent) -> Unit
    ) {
        val isDark = isDarkTheme()

        // Keyed on postId, so reactions load once when the sheet is shown and again only if it is
        // shown for a different post.
        LaunchedEffect(postId) {
            onPostIntent(LoadReactions(postId))
        }

        val isSheetDark = isDarkTheme()
        // Dismissing asks the hashtag view model to hide the sheet, leaving postId at its null
        // default.
        AppBottomSheet(
            fullHeight = true,
            title = "Reactions",
            isDark = isSheetDark,
            content = {
                ReactionsContent(postState, isDark, onPostIntent, onHashtagIntent)
            },
            onDismiss = {
                onHashtagIntent(ShowReactions(isReactionBottomSheetVisible = false))
            }
        )
    }

    /**
     * Needed because WindowInsets.isImeVisible is an experimental layout API.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    override fun Content() {
        val isDark = isDarkTheme()
        // Read during composition, so the back handler below acts on the keyboard state of the
        // latest recomposition.
        val isImeVisible = WindowInsets.isImeVisible
        val navigator = LocalNavigator.currentOrThrow
        val listState = rememberLazyListState()

        val hashtagViewModel: HashtagViewModel = koinViewModel()
        val postViewModel: PostViewModel = koinViewModel()
        val onHashtagIntent = hashtagViewModel::sendIntent
        val onPostIntent = postViewModel::sendIntent

        // A new main-looper Handler is built on each composition and used only by HashtagContent.
        val mainHandler = Handler(Looper.getMainLooper())

        // Reading value during composition makes this composable recompose whenever either view
        // model emits a new state.
        val screenState = hashtagViewModel.state.collectState().value
        val postState = postViewModel.state.collectState().value
        val keyboardController = LocalSoftwareKeyboardController.currentOrThrow

        // Local state for UI interactions
        val searchQuery = remember { mutableStateOf(hashtag) }
        // Reset whenever the follow state of the hashtag changes
        val isFollowing = remember(screenState.isFollowing) { mutableStateOf(false) }
        // Keyed like isFollowing, so both flags go back to false together each time
        // screenState.isFollowing changes.
        val showFollowConfirmation = remember(screenState.isFollowing) { mutableStateOf(false) }
        // HashtagContent receives the MutableState itself; nothing in this method writes it.
        val isLoading = remember { mutableStateOf(false) }
        val navigateBack: () -> Unit = { navigator.pop() }

        // A constant key runs this once when Content enters composition, searching for the initial
        // query with isLoadMore false; recompositions do not repeat it.
        LaunchedEffect(null) {
            hashtagViewModel.sendIntent(SearchHashtag(searchQuery.value))
        }

        // Hide the keyboard first, otherwise leave the screen
        BackPressHandler {
            // With the keyboard open, the first back press only hides it; the next press pops the
            // screen.
            if (isImeVisible) {
                keyboardController.hide()
            } else {
                navigator.pop()
            }
        }

        // Trace: when screenState.isFollowing goes from false to true, both remembered flags are
        // rebuilt as false, the check holds, and the confirmation shows. Going from true to false
        // rebuilds them as false and the check fails, so no icon appears. If the first state
        // already has isFollowing true, the icon also shows on entry.
        LaunchedEffect(screenState.isFollowing) {
            if (screenState.isFollowing && !isFollowing.value) {
                isFollowing.value = true
                showFollowConfirmation.value = true
            }
        }

        // Main content
        AppTheme {
            // searchQuery and isLoading are passed as MutableState, so HashtagContent can both
            // read and change them.
            HashtagContent(
                onPostIntent = onPostIntent,
                onHashtagIntent = onHashtagIntent,
                listState = listState,
                keyboardController = keyboardController,
                onBack = navigateBack,
                searchQuery = searchQuery,
                isLoading = isLoading,
                navigator = navigator,
                handler = mainHandler,
                screen = this@HashtagScreen,
                screenState = screenState,
                hashtagViewModel = hashtagViewModel,
                postState = postState,
                isDark = isDark,
                isImeVisible = isImeVisible
            )
        }

        // Drawn after the themed content, so the check mark sits on top at the bottom centre;
        // dismissing it only clears the local flag.
        if (showFollowConfirmation.value) {
            Box(Modifier.fillMaxSize()) {
                ConfirmationIcon(
                    modifier = Modifier.align(Alignment.BottomCenter),
                    tint = AppColors.Success,
                    painter = painterResource(R.drawable.ic_check_ally),
                    onDismiss = { showFollowConfirmation.value = false }
                )
            }
        }

        // Each banner clears its error through the view model that owns it: hashtag errors with
        // ClearErrors, post errors with ClearPostErrors.
        val errorMessage = screenState.errorMessage
        if (errorMessage != null) {
            Box(Modifier.fillMaxSize()) {
                ErrorBanner(
                    modifier = Modifier.align(Alignment.BottomCenter),
                    message = errorMessage,
                    onDismiss = { onHashtagIntent(ClearErrors) }
                )
            }
        }

        val postError = postState.errorMessage
        if (postError != null) {
            Box(Modifier.fillMaxSize()) {
                ErrorBanner(
                    modifier = Modifier.align(Alignment.BottomCenter),
                    message = postError,
                    onDismiss = { onPostIntent(ClearPostErrors) }
                )
            }
        }

        // The sheet needs both the visibility flag and a postId; with the flag set but postId
        // null, nothing is drawn.
        if (screenState.isReactionBottomSheetVisible) {
            val reactionsPostId = screenState.postId
            if (reactionsPostId != null) {
                ReactionsBottomSheet(
                    reactionsPostId,
                    postState,
                    hashtagViewModel::sendIntent,
                    postViewModel::sendIntent
                )
            }
        }

        // Every effect of the hashtag view model is handed unfiltered to the post view model as an
        // intent.
        ObserveEffects(hashtagViewModel, null) { effect ->
            onPostIntent(effect)
        }

        // Set to true only by an OpenUserProfile effect whose user id is blank, in the handler
        // below.
        val showUserNotFound = remember { mutableStateOf(false) }

        if (showUserNotFound.value) {
            // No confirm action is given; dismissing clears the flag.
            ErrorDisplay(
                title = "User not found",
                description = "Sorry! That Nookly profile doesn.t exist",
                isDark = isDark,
                onConfirm = null,
                onDismiss = { showUserNotFound.value = false }
            )
        }

        // Covers every post effect kind, as the screen's compiled form (EventHandlerAction) handles
        // them: reactions and removals go to the hashtag list, the chat, hashtag and profile open,
        // and a profile without a user id shows the missing user.
        ObserveEffects(postViewModel, null) { effect ->
            when (effect) {
                is OnAddReaction -> onHashtagIntent(AddReactionUser(effect.foreignId, effect.reaction))
                is OnRemovePostActions -> onHashtagIntent(RemovePostFromFeeds(effect.postId))
                is OnRemovePostActionsError -> onHashtagIntent(RemovePostError(effect.postId, effect.error ?: ""))
                is OnRemovePostActionsSuccess -> onHashtagIntent(RemovePostFromList(effect.postId))
                is OnRemoveReaction -> onHashtagIntent(RemoveReaction(effect.reactionId))
                is UpdatePostFriendStatus -> effect.postId?.let { onHashtagIntent(UpdateFriendStatus(it, effect.userId)) }
                is OpenPostActionsChatScreen -> if (navigator.lastItemOrNull !is MessageActions) navigator.push(MessageActions(effect.channelId))
                is OpenPostActionsHashtagScreen -> navigator.push(HashtagScreen(effect.hashtag))
                is OpenUserProfile -> if (effect.userId.isBlank()) showUserNotFound.value = true
                    else if (navigator.lastItemOrNull !is CreatePostScreen) navigator.push(CreatePostScreen(effect.userId))
            }
        }
    }
}
