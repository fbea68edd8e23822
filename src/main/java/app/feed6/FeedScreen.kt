/*
 * Shows the feed as a Voyager screen backed by two Koin view models: one owns the feed list, its
 * errors and the reaction sheet flag, and the other owns actions on single posts. Content collects
 * both state flows and hands them to renderDialogs and renderState. renderDialogs owns the dialog
 * flags and the effect collectors, which turn effects into navigation pushes, dialog flags or
 * intents for the other view model. When a post action finishes, such as a reaction or a removal,
 * it is sent back to the feed view model as an intent so the list stays in step. renderResult
 * draws one card per feed result.
 */
package app.feed6

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.feed.action.PostActionsState
import app.feed.action.FeedEvent as PostEffect
import app.feed.action.OnAddReaction
import app.feed.action.OnRemovePostActions
import app.feed.action.OnRemovePostActionsError
import app.feed.action.OnRemovePostActionsSuccess
import app.feed.action.OnRemoveReaction
import app.feed.action.OpenPostActionsChatScreen
import app.feed.action.OpenPostActionsHashtagScreen
import app.feed.action.OpenUserProfile
import app.feed.action.RemovePostActionsLoading
import app.feed.action.UpdatePostFriendStatus
import app.chat.messages.MessageActions
import app.chat.ui2.HashtagScreen
import app.profile.CreatePostScreen
import app.search.SearchScreen
import app.feed.action.ClearPostActionsError
import app.feed.action.ClearPostActionsReactions
import app.feed.action.FeedAction as PostIntent
import app.feed.action.GetReactionsOnPost
import app.feed.action.PostViewModel
import app.scroll.ScrollToTopEvents
import app.feed.model.FeedResult
import app.feed.model.InappropriateContentAlertDto
import app.feed5.PostActions as PostDetailsScreen
import androidx.compose.foundation.isSystemInDarkTheme as isDarkTheme
import app.ui.components.noRippleClickable
import app.ui.theme.ColorPalette as ColorDefaults
import app.ui.CollectEffects as CollectSideEffects
import app.ui.components.ActionsAlertDialog
import app.ui.components.ErrorMessage
import app.ui.components.rememberRefreshState
import app.ui.components.InfoDialog
import app.ui.components.AppBottomSheet as ReactionBottomSheet
import app.ui.ScreenContainer
import cafe.adriel.voyager.core.lifecycle.LifecycleEffect
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import app.analytics.ScreenResultProvider

class FeedScreen : Screen {
    /**
     * The key is a fixed string, so every instance of this screen reports the same key to the
     * navigator.
     */
    override val key: String
        get() = "FeedScreen"

    @Composable
    override fun Content() {
        // Both view models come from Koin, and their state flows are collected as Compose state,
        // so any new state value recomposes this screen.
        val viewModel = koinViewModel<FeedViewModel>()
        val postViewModel = koinViewModel<PostViewModel>()
        val state by viewModel.state.collectAsState()
        val postActionsState by postViewModel.state.collectAsState()

        // currentOrThrow throws if no Voyager navigator is provided above this composable.
        val navigator = LocalNavigator.currentOrThrow
        // Dialogs and effect collectors are set up here, apart from the layout, and they reach the
        // view models directly rather than through the callbacks passed to renderState.
        renderDialogs(viewModel, postViewModel, navigator)
        renderState(
            state = state,
            postActionsState = postActionsState,
            onIntent = viewModel::sendIntent,
            onPostIntent = postViewModel::sendIntent
        )
        viewModel.launch {
            viewModel.sendIntent(Load)
        }
    }

    /**
     * Lays out the feed with pull-to-refresh, scroll-to-top handling, up to three bottom error
     * banners and the reaction sheet. Every user action leaves through onIntent or onPostIntent
     * and never calls a view model directly.
     */
    @Composable
    fun renderState(
        state: FeedScreenState,
        postActionsState: PostActionsState,
        onIntent: (TabEvent) -> Unit,
        onPostIntent: (PostIntent) -> Unit
    ) {
        val navigator = LocalNavigator.currentOrThrow
        val isDarkTheme = isDarkTheme()
        val scrollToTopEvents = koinInject<ScrollToTopEvents>()
        val backgroundColor = if (isDarkTheme) ColorDefaults.darkBackground else ColorDefaults.lightBackground
        val screenHeight = LocalConfiguration.current.screenWidthDp * 0.6
        val listState = rememberLazyListState()
        val nestedListState = rememberLazyListState()
        // The refresh indicator follows state.isRefreshing, and a pull sends RefreshFeed, so the
        // spinner stops only when the view model clears that flag.
        val refreshState = rememberRefreshState(state.isRefreshing) {
            onIntent(RefreshFeed)
        }
        // Kept across recompositions and shared with FeedContent, which reads and sets it; it
        // starts hidden.
        val showOverlay = remember { mutableStateOf(false) }

        // When the screen leaves its lifecycle, ClearCreatePost is sent, pairing with the
        // SetCreatePostListener sent on start in renderDialogs.
        LifecycleEffect(onDisposed = { onIntent(ClearCreatePost) })
        // The constant key starts this collector once for the life of the composition, and each
        // event animates the outer list back to item 0.
        LaunchedEffect(null) {
            scrollToTopEvents.events.collect {
                listState.animateScrollToItem(0)
            }
        }
        val pendingPosts = koinViewModel<FeedViewModel>().pendingPosts
        // Keyed on the pending list, so the check runs again only when a different value reaches
        // this point; an empty list sends nothing.
        LaunchedEffect(pendingPosts) {
            if (pendingPosts.isNotEmpty()) {
                onIntent(RefreshFeed)
            }
        }

        // Back presses inside the container pop one screen off the navigator.
        ScreenContainer(enabled = true, onBack = { navigator.pop() }) {
            // renderResult is passed in as the item renderer, so FeedContent decides which result
            // is highlighted and this class decides how a card looks.
            FeedContent(
                state = state,
                postActionsState = postActionsState,
                screenHeight = screenHeight,
                backgroundColor = backgroundColor,
                listState = listState,
                nestedListState = nestedListState,
                refreshState = refreshState,
                showOverlay = showOverlay,
                navigator = navigator,
                isDarkTheme = isDarkTheme,
                onIntent = onIntent,
                onPostIntent = onPostIntent,
                item = { result, highlight ->
                    renderResult(result, highlight, postActionsState, onIntent, onPostIntent)
                }
            )
        }

        // Feed errors and refresh errors (below) are both dismissed with ClearErrors, so
        // dismissing one banner sends the intent that both rely on.
        state.errorMessage?.let {
            Box(modifier = Modifier.fillMaxSize()) {
                ErrorMessage(Modifier.align(Alignment.BottomCenter), it) {
                    onIntent(ClearErrors)
                }
            }
        }

        // Errors from post actions are cleared on the post view model instead, so they stay
        // independent of the feed's error state.
        postActionsState.errorMessage?.let {
            Box(modifier = Modifier.fillMaxSize()) {
                ErrorMessage(Modifier.align(Alignment.BottomCenter), it) {
                    onPostIntent(ClearPostActionsError)
                }
            }
        }

        state.refreshError?.let {
            Box(modifier = Modifier.fillMaxSize()) {
                ErrorMessage(Modifier.align(Alignment.BottomCenter), it) {
                    onIntent(ClearErrors)
                }
            }
        }

        // The sheet needs both the visible flag and a postId; if the flag is true but postId is
        // null, nothing is drawn.
        when (state.isReactionBottomSheetVisible) {
            true -> state.postId?.let {
                renderReactions(it, postActionsState, onIntent, onPostIntent)
            }
            false -> {}
        }
    }

    /**
     * Holds three info dialogs and a content alert as remembered flags, sets the create-post
     * listener, and collects effects from both view models. Feed effects become navigation or
     * dialog flags, and post effects become feed intents.
     */
    @Composable
    fun renderDialogs(
        viewModel: FeedViewModel,
        postViewModel: PostViewModel,
        navigator: Navigator
    ) {
        val context = LocalContext.current
        val onIntent = viewModel::sendIntent
        val onPostIntent = postViewModel::sendIntent

        // Each flag starts false and is set only by an effect below; its dialog resets it on
        // dismiss.
        val showMultitaskingAlert = remember { mutableStateOf(false) }
        val showUserNotFoundDialog = remember { mutableStateOf(false) }
        val showPublishReviewDialog = remember { mutableStateOf(false) }
        val alert = remember { mutableStateOf<InappropriateContentAlertDto?>(null) }

        val isDarkTheme = isDarkTheme()

        if (showMultitaskingAlert.value) {
            InfoDialog(
                title       = "Sorry, multitasking is hard.",
                description = "You're unable to make a post while uploading another. Please wait until your previous post has been uploaded then try again.",
                isDarkTheme = isDarkTheme,
                icon        = null,
                onDismiss   = { showMultitaskingAlert.value = false }
            )
        }
        if (showUserNotFoundDialog.value) {
            InfoDialog(
                title       = "User not found",
                description = "Sorry! That Forkly profile doesn.t exist",
                isDarkTheme = isDarkTheme,
                icon        = null,
                onDismiss   = { showUserNotFoundDialog.value = false }
            )
        }
        if (showPublishReviewDialog.value) {
            InfoDialog(
                title       = "Before publishing your post, we need to check it meets our community guidelines.",
                description = "We'll notify you as soon as the review is complete",
                isDarkTheme = isDarkTheme,
                icon        = null,
                onDismiss   = { showPublishReviewDialog.value = false }
            )
        }

        // onStarted fires on every lifecycle start, so the listener is set again each time the
        // screen starts.
        LifecycleEffect(onStarted = { onIntent(SetCreatePostListener) })

        // A null title or content becomes an empty string. Cancel is always the first button,
        // followed by one button per CTA entry in order; for example, two CTAs give three buttons.
        // A null entry still adds a button with an empty title that only closes the dialog.
        alert.value?.let { value ->
            ActionsAlertDialog(
                title = value.title ?: "",
                content = value.content ?: "",
                isDarkTheme = isDarkTheme,
                actions = buildList<Pair<String, () -> Unit>> {
                    add("Cancel" to { alert.value = null })
                    value.cta?.forEach {
                        // The URL is read once here, when the list is built, and the click lambda
                        // uses that value.
                        val actionUrl = it?.actionUrl
                        add((it?.title ?: "") to {
                            if (actionUrl != null) {
                                try {
                                    // If no app can handle the link, the exception is caught, and
                                    // the next statement still closes the alert, so the dialog
                                    // closes whether or not the link opened.
                                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(actionUrl)))
                                } catch (e: ActivityNotFoundException) {
                                }
                            }
                            alert.value = null
                        })
                    }
                },
                onDismiss = { alert.value = null }
            )
        }

        // Each push checks the type of the top screen first, so a repeated effect does not stack a
        // second screen of the same type; other screens can still be pushed.
        CollectSideEffects(viewModel, null) { effect ->
            when (effect) {
                OpenSearchScreen -> if (navigator.lastItem !is SearchScreen) navigator.push(SearchScreen())
                is RemovePostLoading -> onPostIntent(RemovePostActionsLoading(effect.postId))
                ShowMultiTaskingError -> showMultitaskingAlert.value = true
                is ShowInappropriateContentErrorDialog -> alert.value = effect.inappropriateContentAlertDto
                ShowCommunityGuidelineDialog -> showPublishReviewDialog.value = true
                is OpenThreadScreen -> if (navigator.lastItem !is PostDetailsScreen) navigator.push(PostDetailsScreen(effect.threadId))
            }
        }
        // A post that the thread above deleted, which it hands back as it closes
        val screenResultProvider = koinInject<ScreenResultProvider>()
        // The collector starts once. When the last result is OnRemovePostActions, the stored
        // result is set to null first and only then is the post removed from the feeds. Results of
        // any other type are left as they are.
        LaunchedEffect(null) {
            screenResultProvider.lastResult.collect { result ->
                if (result is OnRemovePostActions) { screenResultProvider.setResult(null); onIntent(RemovePostFromFeeds(result.postId)) }
            }
        }
        // Turns post action outcomes into feed intents so the list matches them. A null error
        // becomes an empty string, a friend status update with a null postId is dropped, and a
        // null or blank userId shows the user-not-found dialog instead of pushing a profile
        // screen.
        CollectSideEffects(postViewModel, null) { effect ->
            when (effect) {
                is OnAddReaction -> onIntent(AddReactionUser(effect.foreignId, effect.reaction))
                is OnRemovePostActions -> onIntent(RemovePostFromFeeds(effect.postId))
                is OnRemovePostActionsError -> onIntent(RemovePostError(effect.postId, effect.error ?: ""))
                is OnRemovePostActionsSuccess -> onIntent(RemovePostFromList(effect.postId))
                is OnRemoveReaction -> onIntent(RemoveReaction(effect.reactionId))
                is UpdatePostFriendStatus -> effect.postId?.let { onIntent(UpdateFriendStatus(it, effect.userId)) }
                is OpenPostActionsChatScreen -> if (navigator.lastItem !is MessageActions) navigator.push(MessageActions(effect.channelId))
                is OpenPostActionsHashtagScreen -> if (navigator.lastItem !is HashtagScreen) navigator.push(HashtagScreen(effect.hashtag))
                is OpenUserProfile -> if (effect.userId.isNullOrBlank()) showUserNotFoundDialog.value = true
                    else if (navigator.lastItem !is CreatePostScreen) navigator.push(CreatePostScreen(effect.userId))
            }
        }
    }

    /**
     * Fetches reactions when the sheet opens. Closing the sheet clears the fetched reactions on
     * the post view model and then hides the sheet through the feed view model.
     */
    @Composable
    fun renderReactions(
        postId: String,
        postActionsState: PostActionsState,
        onIntent: (TabEvent) -> Unit,
        onPostIntent: (PostIntent) -> Unit,
    ) {
        val isDarkTheme = isDarkTheme()
        // Keyed on postId, so the fetch runs when the sheet first appears and again if it switches
        // to a different post while still shown.
        LaunchedEffect(postId) {
            onPostIntent(GetReactionsOnPost(postId))
        }
        ReactionBottomSheet(
            skipPartiallyExpanded = true,
            title = "Reactions",
            isDarkTheme = isDarkTheme(),
            content = {
                ReactionsContent(postActionsState, isDarkTheme, onPostIntent, onIntent)
            },
            onDismiss = {
                onPostIntent(ClearPostActionsReactions)
                onIntent(ShowReactions(isReactionBottomSheetVisible = false))
            }
        )
    }

    @Composable
    fun renderResult(
        result: FeedResult,
        highlightContent: Boolean,
        postState: PostActionsState,
        onIntent: (TabEvent) -> Unit,
        onPostIntent: (PostIntent) -> Unit,
    ) {
        val navigator = LocalNavigator.currentOrThrow
        val openPost: (FeedResult) -> Unit = { navigator.push(PostDetailsScreen(it.id)) }

        // First image with a known width; without one the height falls back to 250
        val image = result.images.firstOrNull { it?.thumbnailWidth != 0 }
        // A null entry, or one with a null width, also passes the filter above. If nothing
        // matches, the width is 0 and the height is 250. For example, thumbnails with widths 0 and
        // 640 (height 480) select the second one, which gives 640f by 480f.
        val imageWidth = (image?.thumbnailWidth ?: 0).toFloat()
        val imageHeight = (image?.thumbnailHeight ?: 250).toFloat()

        val ownReactions = result.ownReactions
        // Picks the first key, in the map's own order, whose value is not empty. For example, a
        // map of a to empty and b to one entry gives b; a null map or all-empty values give null.
        val ownReactionEmoji = ownReactions?.filterValues { it.isNotEmpty() }?.keys?.firstOrNull()

        // The clip is applied before the padding, so the rounded clip covers the outer bounds
        // while the border is drawn inside the padding. Highlighting changes both the border
        // colour and the container colour. A tap anywhere on the card opens the post's details
        // without a ripple.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(30.dp))
                .padding(horizontal = 12.dp, vertical = 5.dp)
                .border(
                    1.dp,
                    if (highlightContent) ColorDefaults.highlightBorder else ColorDefaults.border,
                    RoundedCornerShape(30.dp)
                )
                .noRippleClickable { openPost(result) },
            shape = RoundedCornerShape(30.dp),
            elevation = CardDefaults.cardElevation(defaultElevation = 3.dp),
            colors = CardDefaults.cardColors(
                containerColor = if (highlightContent) MaterialTheme.colorScheme.onPrimary else Color.Transparent
            )
        ) {
            // Receives the image size and reaction emoji worked out above, together with openPost,
            // so taps inside the content open the same details screen as taps on the card.
            FeedItemContent(
                result,
                ownReactionEmoji,
                imageWidth,
                imageHeight,
                onPostIntent,
                postState,
                openPost,
                onIntent
            )
        }
    }
}
