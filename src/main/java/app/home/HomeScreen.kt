/*
 * Shows the home screen. Content gets MainViewModel from Koin, collects its state with lifecycle
 * awareness, and passes the state and the screen navigator on to effect handling and rendering.
 * renderScreen builds a TabHost whose Scaffold shows one bottom item per HomeTabs.all entry and
 * draws the current tab's content above them. Clicking an item makes it the current tab and then
 * starts TabClickSuspendLambda.
 */
package app.home

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.analytics.ScreenResultProvider
import app.ipc.CoroutineLauncher
import app.sync2.HomeTabNavigator
import app.sync2.SyncItem
import app.sync2.TabHost
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

/**
 * Main screen: bottom tab navigation.
 */
class HomeScreen : Screen {

    @Composable
    override fun Content() {
        val viewModel = koinViewModel<MainViewModel>()
        val state by viewModel.state.collectAsStateWithLifecycle()
        // currentOrThrow throws when no Navigator is provided above this screen, so HomeScreen
        // must be shown inside one.
        val navigator = LocalNavigator.currentOrThrow
        // Effects use this outer navigator, not the tab navigator that renderScreen creates.
        handleEffects(viewModel, navigator)

        renderScreen(
            viewModel = viewModel,
            state = state,
            dispatch = viewModel::sendIntent,
        )
    }

    @Composable
    fun renderScreen(
        viewModel: MainViewModel,
        state: HomeScreenState,
        dispatch: (HomeRoute) -> Unit,
    ) {
        val context = LocalContext.current
        val tracker = koinInject<ScreenResultProvider>()
        val currentScreen = remember { mutableStateOf("FeedScreen") }
        // The key is always null, so the effect starts once when this enters composition and
        // recompositions do not restart it.
        LaunchedEffect(null, TrackScreenEffect(tracker, currentScreen))

        TabHost(false, HomeTabs.initialTab, null) { tabNavigator ->
            Scaffold(
                bottomBar = {
                    BottomNavigation {
                        HomeTabs.all.forEach { tab ->
                            renderTab(tabNavigator, tracker, tab, state)
                        }
                    }
                },
            ) { innerPadding ->
                Box(Modifier.padding(innerPadding)) {
                    // innerPadding includes the bottom bar's height, so tab content is not drawn
                    // beneath the navigation items.
                    tabNavigator.current.Content()
                }
            }
        }
    }

    /**
     * Collects the view model's one-time effects and hands them to the navigator.
     */
    @Composable
    fun handleEffects(
        viewModel: MainViewModel,
        navigator: Navigator,
    ) {
        CoroutineLauncher.CollectEffects(viewModel, null, NavigateOnEffect(navigator))
    }

    /**
     * Renders one bottom navigation item.
     */
    @Composable
    fun RowScope.renderTab(
        navigator: HomeTabNavigator,
        tracker: ScreenResultProvider,
        route: SyncItem,
        state: HomeScreenState,
    ) {
        // This is passed as TabBodyContent's highlighted flag, which picks the alert dot's border
        // colour.
        val isDark = isSystemInDarkTheme()
        // Selection compares keys rather than instances.
        val isSelected = navigator.current.key == route.key
        val title = route.options.title
        val icon = if (isSelected) {
            route.icons.selected
        } else {
            route.icons.unselected
        }
        // The tab switch happens at once, before the tracking coroutine runs. That coroutine runs
        // on Main in a new scope that is not tied to this composition. Merging descendants exposes
        // the item to accessibility as one node labelled with the title, because the icon images
        // have no description.
        BottomNavigationItem(
            selected = isSelected,
            onClick = {
                navigator.current = route
                CoroutineScope(Dispatchers.Main).launch(block = TabClickSuspendLambda(tracker))
            },
            icon = { TabBodyContent(route, icon, state, isSelected, isDark) },
            modifier = Modifier.semantics(mergeDescendants = true) { contentDescription = title },
        )
    }
}
