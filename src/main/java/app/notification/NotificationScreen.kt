package app.notification

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import bottombar.BottomButtons
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.core.screen.uniqueScreenKey
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import app.analytics.ScreenResultProvider
import app.feed5.PostActions as PostDetailsScreen
import app.profile.CreatePostScreen as PublicProfileScreen
import app.ui.CollectEffects as ObserveAsEvents
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

class NotificationScreen : Screen {
    /**
     * A unique key means each instance counts as a separate screen for navigation.
     */
    override val key = uniqueScreenKey

    @Composable
    override fun Content() {
        val screenResultProvider = koinInject<ScreenResultProvider>()
        val viewModel = koinViewModel<NotificationsViewModel>()
        val state by viewModel.state.collectAsState()
        val navigator = LocalNavigator.currentOrThrow
        // The debounce flag is passed down as enabled so rapid repeated taps can be held back.
        val enabled = rememberDebounce()
        // Navigation events are observed before content is drawn, so GoToUser and OpenPost pushes
        // reach this navigator.
        ObserveScreenResults(
            navigator = navigator,
            viewModel = viewModel
        )
        // Leaving the list marks what it showed unread as read (ActionWrapper, the compiled form's dispose handler).
        DisposableEffect(viewModel) { ActionWrapper(viewModel::sendIntent) }
        ScreenContent(
            onResult = screenResultProvider,
            enabled = enabled,
            state = state,
            onIntent = viewModel::sendIntent
        )
    }

    /** The compiled form's entry with its navigator and view model (RouteLambda kind 4). */
    fun Content(navigator: Navigator, viewModel: NotificationsViewModel, composer: Composer, changed: Int) {
        val screenResultProvider = koinInject<ScreenResultProvider>()
        val state by viewModel.state.collectAsState()
        ObserveScreenResults(navigator = navigator, viewModel = viewModel)
        ScreenContent(
            onResult = screenResultProvider,
            enabled = rememberDebounce(),
            state = state,
            onIntent = viewModel::sendIntent
        )
    }

    @Composable
    fun ObserveScreenResults(
        navigator: Navigator,
        viewModel: NotificationsViewModel,
    ) {
        // Events other than GoToUser and OpenPost are ignored here.
        ObserveAsEvents(viewModel, null) { event ->
            when (event) {
                is OpenUserProfile -> navigator.push(
                    PublicProfileScreen(
                        event.userId.toString()
                    )
                )
                is OpenThreadScreen -> navigator.push(
                    PostDetailsScreen(
                        event.feedId
                    )
                )
                else -> Unit
            }
        }
    }

    @Composable
    fun ScreenContent(
        onResult: ScreenResultProvider,
        enabled: Boolean,
        state: NotificationScreenState,
        onIntent: (NotificationAction) -> Unit
    ) {
        // Reaching the end of the paged list sends LoadMoreUnReadNotification to fetch the next
        // page of unread items.
        val items = state.unreadNotifications.collectAsPagedItems {
            onIntent(LoadMoreUnReadNotification)
        }
        BottomBarScaffold(BottomButtons.NOTIFICATION) {
            // With no unread and no read items the screen shows only the empty text and returns
            // early, so the paging loading and error content is not reached.
            if (items.itemCount == 0 && state.readNotifications.isEmpty()) {
                AppText(
                    modifier = Modifier.fillMaxSize(),
                    text = "no notifications on this page"
                )
                return@BottomBarScaffold
            }
            items.AutoPreparePagingComposable(
                loadingContent = { className ->
                    AppText(
                        modifier = Modifier.fillMaxSize(),
                        text = "loading notifications on $className"
                    )
                },
                empty = { _ -> }, // in case there was no notification
                error = { state, className ->
                    ScreenError(exception = state.error, entryName = className) {}
                },
                itemContent = { NotificationComposable(0, it, onIntent, true).Content() }
            ) {
                // Each item currently gets a plain Modifier with no extra layout applied.
                Modifier
            }
            // The read list follows once every unread page is in (as the compiled form's list does).
            if (state.isAllUnreadLoaded) state.readNotifications.collectAsPagedItems { onIntent(LoadMoreReadNotification) }
                .AutoPreparePagingComposable({}, {}, { _, _ -> }, { NotificationComposable(0, it, onIntent, false).Content() }) { Modifier }
        }
    }
}
