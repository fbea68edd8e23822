/*
 * Voyager screen that gets its view model from Koin and collects the view model's state with
 * lifecycle awareness. It passes the state, navigator and dark-theme flag to BlockedUserBody.
 */
package blockeduser

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.theme.AppTheme
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import org.koin.androidx.compose.koinViewModel

class BlockedUserScreen : Screen {

    @Composable
    override fun Content() {
        val viewModel = koinViewModel<BlockedUserViewModel>()
        val state by viewModel.state.collectAsStateWithLifecycle()
        val navigator = LocalNavigator.currentOrThrow
        val isDarkTheme = AppTheme.colors.isDark

        HandleNavigationIntent(navigator, viewModel)
        // The method reference sends every user action from the body straight to the view model.
        BlockedUserBody(isDarkTheme=isDarkTheme, navigator = navigator, state=state, intent = viewModel::sendIntent)
    }
}
