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
import app.common.BackPressHandler
import app.feed.action.ClearPostErrors
import app.feed.action.LoadReactions
import app.feed.action.PostActionsState
import app.feed.action.PostEffect
import app.feed.action.PostIntent
import app.feed.action.PostViewModel
import cafe.adriel.voyager.core.screen.Screen
import app.ui.banner.ErrorBanner
import app.compose.theme.AppColors
import app.ui.common.collectState
import app.ui.common.isDarkTheme
import app.ui.components.AppBottomSheet
import app.ui.components.ErrorDisplay
import app.ui.effects.ConfirmationIcon
import app.ui.effects.ObserveEffects
import app.ui.theme.AppTheme
import app.ui.wrappers.LocalNavigator
import app.ui.wrappers.currentOrThrow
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
     * A fresh random key per instance unless one is passed, so two screens for the same hashtag
     * stay distinct on the navigator stack.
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
        // Read once here for the sheet content and again below for the sheet itself; both come
        // from the same theme call.
        val isDark = isDarkTheme()

        // Keyed on the post id, so reactions load again only when a different post is opened.
        LaunchedEffect(postId) {
            onPostIntent(LoadReactions(postId))
        }

        val isSheetDark = isDarkTheme()
        // Dismissal only hides the sheet through the hashtag intent; loaded reactions stay in the
        // post state.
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

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    override fun Content() {
        val isDark = isDarkTheme()
        val isImeVisible = WindowInsets.isImeVisible
        val navigator = LocalNavigator.currentOrThrow
        val listState = rememberLazyListState()

        val hashtagViewModel: HashtagViewModel = koinViewModel()
        val postViewModel: PostViewModel = koinViewModel()
        val onHashtagIntent = hashtagViewModel::sendIntent
        val onPostIntent = postViewModel::sendIntent

        // Created anew on every recomposition; it only posts to the main thread for the content
        // below.
        val mainHandler = Handler(Looper.getMainLooper())

        val screenState = hashtagViewModel.state.collectState().value
        val postState = postViewModel.state.collectState().value
        val keyboardController = LocalSoftwareKeyboardController.currentOrThrow

        // Local state for UI interactions
        val searchQuery = remember { mutableStateOf(hashtag) }
        // Reset whenever the follow state of the hashtag changes
        val isFollowing = remember(screenState.isFollowing) { mutableStateOf(false) }
        // Keyed on the follow flag, so any change of it rebuilds this as false before the effect
        // below decides whether to show the check mark.
        val showFollowConfirmation = remember(screenState.isFollowing) { mutableStateOf(false) }
        val isLoading = remember { mutableStateOf(false) }
        val navigateBack: () -> Unit = { navigator.pop() }

        // A constant key runs this once per composition entry; the initial search uses the hashtag
        // the screen was opened with.
        LaunchedEffect(null) {
            hashtagViewModel.sendIntent(SearchHashtag(searchQuery.value))
        }

        // Hide the keyboard first, otherwise leave the screen
        BackPressHandler {
            // Read at composition, so the back handler acts on the keyboard visibility of the
            // latest recomposition.
            if (isImeVisible) {
                keyboardController.hide()
            } else {
                navigator.pop()
            }
        }

        // Shows the confirmation only on a change to following; the local flag stops a second
        // trigger while the key stays true.
        LaunchedEffect(screenState.isFollowing) {
            if (screenState.isFollowing && !isFollowing.value) {
                isFollowing.value = true
                showFollowConfirmation.value = true
            }
        }

        // Main content
        AppTheme {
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

        // Drawn after the main content so the overlay sits above it; each overlay fills the screen
        // and aligns its item to the bottom.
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

        // Screen and post errors get separate banners, each cleared through its own view model.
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

        if (screenState.isReactionBottomSheetVisible) {
            val reactionsPostId = screenState.reactionsPostId
            // The sheet needs a post id; when the flag is set but the id is null, nothing is
            // shown.
            if (reactionsPostId != null) {
                ReactionsBottomSheet(
                    reactionsPostId,
                    postState,
                    hashtagViewModel::sendIntent,
                    postViewModel::sendIntent
                )
            }
        }

        // Effects from the hashtag view model are forwarded unchanged as post intents.
        ObserveEffects(hashtagViewModel, null) { effect ->
            onPostIntent(effect)
        }

        // Declared after the hashtag effect observer but before the post one, which is the only
        // place that sets it.
        val showUserNotFound = remember { mutableStateOf(false) }

        if (showUserNotFound.value) {
            ErrorDisplay(
                title = "User not found",
                description = "Sorry! That Nookly profile doesn.t exist",
                isDark = isDark,
                onConfirm = null,
                onDismiss = { showUserNotFound.value = false }
            )
        }

        // Covers every post effect kind: missing user, navigation, and deletion, which also drops
        // the post from the hashtag list.
        ObserveEffects(postViewModel, null) { effect ->
            when (effect) {
                is PostEffect.UserNotFound -> showUserNotFound.value = true
                is PostEffect.OpenScreen -> navigator.push(effect.screen)
                is PostEffect.PostDeleted -> onHashtagIntent(RemovePostFromList(effect.postId))
            }
        }
    }
}
