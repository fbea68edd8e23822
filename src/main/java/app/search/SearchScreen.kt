/*
 * Renders the search screen as a Voyager screen backed by two Koin view models: SearchViewModel
 * for query results and recent searches, and PostViewModel for actions on single posts. User input
 * leaves as SearchIntent or PostIntent values passed to the matching view model's sendIntent. Each
 * view model's state is collected with lifecycle awareness and drives the layout, the error
 * banners and the reactions sheet. One-off effects cross between the two: a search RemovePost
 * effect becomes a post removal, and a successful removal comes back as RemovePostFromList. Other
 * post effects push profile or hashtag screens or open a not-found dialog.
 */
package app.search

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import app.feed.action.PostActionsState
import app.feed.action.FeedEvent as PostEffect
import app.feed.action.FeedAction as PostIntent
import app.feed.action.PostViewModel
import app.feed.action.ClearPostActionsError
import app.feed.action.ClearPostActionsReactions
import app.feed.action.GetReactionsOnPost
import app.feed.action.OnRemovePostActionsSuccess
import app.feed.action.OpenPostActionsHashtagScreen
import app.feed.action.OpenUserProfile
import app.feed.action.RemovePostActions
import app.feed.action.UserNotFound
import app.chat.ui2.HashtagScreen
import app.profile.CreatePostScreen
import app.ui.CollectEffects as CollectSideEffects
import app.ui.components.ErrorMessage as MessageBanner
import androidx.lifecycle.compose.collectAsStateWithLifecycle as collectLifecycleState
import androidx.compose.foundation.isSystemInDarkTheme as isDarkTheme
import app.ui.components.AppBottomSheet
import app.ui.components.InfoDialog
import app.ui.theme.AppTheme
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import org.koin.androidx.compose.koinViewModel

class SearchScreen : Screen {

    /**
     * Bottom sheet of reactions on one post. The effect keyed on postId requests reactions once
     * per id and again only when the id changes. Dismissing must reach both view models, because
     * search state holds the visibility flag and post state holds the fetched reactions.
     */
    @Composable
    fun ReactionsSheet(
        postId: String,
        postActionsState: PostActionsState,
        onSearchIntent: (SearchIntent) -> Unit,
        onPostIntent: (PostIntent) -> Unit
    ) {
        val darkTheme = isDarkTheme()
        LaunchedEffect(postId) {
            onPostIntent(GetReactionsOnPost(postId))
        }
        AppBottomSheet(
            skipPartiallyExpanded = true,
            title = "Reactions",
            isDarkTheme = isDarkTheme(),
            content = {
                ReactionsList(postActionsState, darkTheme, onPostIntent, onSearchIntent)
            },
            onDismiss = {
                onSearchIntent(ShowReactions(isReactionBottomSheetVisible = false))
                onPostIntent(ClearPostActionsReactions)
            }
        )
    }

    /**
     * Constant key, so every SearchScreen instance reports the same Voyager screen key.
     */
    override val key: String
        get() = "SearchScreen"

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    override fun Content() {
        val darkTheme = isDarkTheme()
        val isImeVisible = WindowInsets.isImeVisible
        val navigator = LocalNavigator.currentOrThrow
        val searchViewModel = koinViewModel<SearchViewModel>()
        val postViewModel = koinViewModel<PostViewModel>()
        val searchState = searchViewModel.state.collectLifecycleState().value
        val postActionsState = postViewModel.state.collectLifecycleState().value
        val keyboardController = LocalSoftwareKeyboardController.currentOrThrow
        val onSearchIntent = searchViewModel::sendIntent
        val onPostIntent = postViewModel::sendIntent
        // The query text is kept in remembered local state rather than in a view model, so it
        // starts empty again whenever this composable re-enters composition.
        val searchQuery = remember { mutableStateOf("") }
        val onNavigate: (Screen) -> Unit = { navigator.push(it) }

        // Back first closes the keyboard, then leaves the screen
        BackHandler {
            if (isImeVisible) keyboardController.hide() else navigator.pop()
        }
        // Keyed on keyboard visibility, so recent searches are hidden each time the keyboard
        // closes, including at first composition if it starts closed.
        LaunchedEffect(isImeVisible) {
            if (!isImeVisible) searchViewModel.sendIntent(HideRecentSearches)
        }
        // Runs at first composition with the empty string and again on every text change, so each
        // edit sends exactly one GetSearchResult.
        LaunchedEffect(searchQuery.value) {
            searchViewModel.sendIntent(GetSearchResult(searchQuery.value))
        }
        // Content height is 76% of the screen height in dp; for example, 800dp gives 608dp.
        val screenHeight = LocalConfiguration.current.screenHeightDp * 0.76f
        AppTheme {
            SearchContent(
                screenHeight,
                onSearchIntent,
                onPostIntent,
                keyboardController,
                onNavigate,
                searchQuery,
                navigator,
                searchState,
                searchViewModel,
                postActionsState,
                darkTheme,
                isImeVisible
            )
        }

        // The banners are emitted after SearchContent so they draw on top of it; both sit at the
        // bottom centre, so if both errors are present they overlap.
        val searchError = searchState.errorMessage
        if (searchError != null) {
            Box(Modifier.fillMaxSize()) {
                MessageBanner(Modifier.align(Alignment.BottomCenter), searchError, { onSearchIntent(ClearError) })
            }
        }
        val postError = postActionsState.errorMessage
        if (postError != null) {
            Box(Modifier.fillMaxSize()) {
                MessageBanner(Modifier.align(Alignment.BottomCenter), postError, { onPostIntent(ClearPostActionsError) })
            }
        }
        // Only RemovePost is acted on here; any other search effect is ignored.
        CollectSideEffects(searchViewModel, null) { effect ->
            if (effect is SearchEffect.RemovePost) onPostIntent(RemovePostActions(effect.postId))
        }

        // The sheet needs both the flag and a non-null postId; with a null id it stays hidden even
        // while the flag is true.
        if (searchState.isReactionBottomSheetVisible) {
            searchState.postId?.let {
                ReactionsSheet(it, postActionsState, searchViewModel::sendIntent, postViewModel::sendIntent)
            }
        }

        // Local dialog flag, set by the UserNotFound post effect below and cleared when the dialog
        // is dismissed.
        val showUserNotFound = remember { mutableStateOf(false) }
        if (showUserNotFound.value) {
            InfoDialog(
                "User not found",
                "Sorry! That welnetix profile doesn.t exist",
                darkTheme,
                null,
                { showUserNotFound.value = false }
            )
        }
        // Post effects not matched below fall through to else and are ignored.
        CollectSideEffects(postViewModel, null) { effect ->
            when (effect) {
                is OnRemovePostActionsSuccess -> onSearchIntent(RemovePostFromList(effect.postId))
                is OpenUserProfile -> navigator.push(CreatePostScreen(effect.userId))
                is OpenPostActionsHashtagScreen -> navigator.push(HashtagScreen(effect.hashtag))
                UserNotFound -> showUserNotFound.value = true
                else -> Unit
            }
        }
    }
}
