/*
 * Connects the join alert screen to its view model. It reads the current state, starts the
 * screen's effects with the navigator, and draws the screen with sendIntent as the place where
 * intents go.
 */
package restriction

import androidx.compose.runtime.Composer
import cafe.adriel.voyager.navigator.Navigator
import androidx.compose.runtime.collectAsState

/** The compiled form's entry with its view model and navigator (RouteLambda kind 26): the screen's effects and sheet. */
fun JoinAlertScreen.Content(viewModel: JoinAlertViewModel, navigator: Navigator, composer: Composer, changed: Int) {
    val state = viewModel.state.collectAsState().value
    LaunchEffects(viewModel, navigator)
    JoinAlertScreen(state = state, onIntent = viewModel::sendIntent, navigator = navigator)
}
