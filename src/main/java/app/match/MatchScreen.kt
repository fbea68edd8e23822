/*
 * Hosts the match screen. It obtains MatchViewModel from Koin, collects its state flow into
 * Compose state, and passes that state together with viewModel::sendIntent to MatchContent.
 * One-off effects are forwarded separately to the screen navigator through ObserveEffects.
 */
package app.match

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.screen.Screen
import app.navigation.LocalScreenNavigator
import app.navigation.Navigator
import app.navigation.currentOrThrow
import app.ui.CollectEffects
import org.koin.androidx.compose.koinViewModel

class MatchScreen : Screen {
    override val key: String
        get() = "MatchScreen"

    @Composable
    override fun Content() {
        val viewModel: MatchViewModel = koinViewModel()
        // Delegating through by makes each new state emission recompose Content with the latest
        // MatchState.
        val state by viewModel.state.collectAsState()
        val navigator = LocalScreenNavigator.currentOrThrow

        ObserveEffects(viewModel, navigator)

        MatchContent(
            state = state,
            sendIntent = viewModel::sendIntent,
            navigator = navigator,
        )
    }

    @Composable
    fun ObserveEffects(
        viewModel: MatchViewModel,
        navigator: Navigator
    ) {
        // Every effect the view model emits is passed unchanged to navigator.handle.
        CollectEffects(viewModel) { effect ->
            navigator.handle(effect)
        }
    }
}
