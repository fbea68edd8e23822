package restriction

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import restriction.BottomSheetType
import app.ui.CollectEffects as CollectEffect
import org.koin.androidx.compose.koinViewModel
import restriction.JoinAlertSheetContent as ScreenContent
import restriction.ChatBottomSheetWithType
import androidx.compose.runtime.collectAsState

// Screen showing the join alert inside a restriction bottom sheet.
class JoinAlertScreen(
    val name: String,
    val enabled: Boolean,
) : Screen {
    // Gets the view model, its state and the navigator, then shows the screen.
    @Composable
    override fun Content() {
        // The view model comes from Koin, so its state survives recomposition.
        val viewModel: JoinAlertViewModel = koinViewModel()
        // Reading state through the delegate makes this composable recompose on each state change.
        val state by viewModel.state.collectAsState()
        // Throws when no Voyager navigator is in the composition.
        val navigator = LocalNavigator.currentOrThrow

        // Effects are collected before the content is shown, so an early OpenMainScreen is not
        // missed.
        LaunchEffects(viewModel, navigator)
        JoinAlertScreen(state = state, onIntent = viewModel::sendIntent, navigator = navigator)
    }

    // Collects the view model's effects and reacts to them with the navigator.
    @Composable
    fun LaunchEffects(viewModel: JoinAlertViewModel, navigator: Navigator) {
        // Each effect is handled once, unlike state which is re-read on every recomposition.
        CollectEffect(viewModel) { effect ->
            when (effect) {
                // Popping returns to the screen below instead of pushing a new main screen.
                OpenMainScreen -> navigator.pop()
            }
        }
    }

    // Contains the actual composeUI content of this screen.
    @Composable
    fun JoinAlertScreen(
        state: RestrictionState,
        onIntent: (JoinAlertIntent) -> Unit,
        navigator: Navigator,
    ) {
        // The sheet content gets onIntent, so clicks in the sheet go to the view model as intents.
        ChatBottomSheetWithType(
            type = BottomSheetType.RESTRICTION,
            sheetContent = ScreenContent(this, onIntent, state, 3),
        )
    }
}
