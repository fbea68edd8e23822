/*
 * Voyager screen that shows the chat list once the chat client is initialized. Content gets the
 * FriendListViewModel from Koin and collects its UI state in a lifecycle-aware way. It renders
 * nothing until isChatClientInitialized is true. RenderContent then creates the filter view model,
 * a list scroll state and a tab-click listener, and draws ChatListBody inside AppScaffold.
 */
package app.chatlist

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.analytics.ScreenResultProvider
import app.filter.FilterViewModel
import app.filter.FilterViewModelFactory
import app.ui.AppScaffold
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

class ChatListScreen : Screen {
    /**
     * A fixed key makes the navigator treat every instance as the same screen.
     */
    override val key: String
    get() = "ChatListScreen"


    @Composable
    override fun Content() {
        val viewModel: FriendListViewModel = koinViewModel()
        val navigator = LocalNavigator.currentOrThrow
        val state by viewModel.uiStateFlow.collectAsStateWithLifecycle()
        // While the client is not yet initialized, the screen's body stays empty.
        if (state.isChatClientInitialized) {
            RenderContent(navigator, viewModel, state)
        }
    }

    @Composable
    fun RenderContent(
        navigator: Navigator,
        viewModel: FriendListViewModel,
        uiState: ChannelListUiState
    ) {
        val isDarkTheme = isSystemInDarkTheme()
        val eventBus = koinInject<ScreenResultProvider>()
        val listState = rememberLazyListState()
        val filterViewModel: FilterViewModel = viewModel(factory = FilterViewModelFactory())
        val filterState = filterViewModel.filterState.collectAsState()
        // Because the key is constant, the listener starts once when RenderContent enters the
        // composition and is cancelled when it leaves.
        LaunchedEffect(null) {
            TabClickEffect(eventBus, listState)(this)
        }
        AppScaffold {
            ChatListBody(viewModel, uiState, isDarkTheme, filterViewModel, listState, filterState, navigator)
        }
    }
}
