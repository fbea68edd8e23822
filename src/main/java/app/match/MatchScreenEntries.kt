/*
 * Draws the match screen: it reads the view model's current state, starts effect observation and
 * passes the state and sendIntent to MatchContent.
 */
package app.match

import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import app.navigation.Navigator

/** The compiled form's entry with its view model and navigator (RouteLambda kind 3): the screen's effects and content. */
fun MatchScreen.Content(viewModel: MatchViewModel, navigator: Navigator, composer: Composer, changed: Int) {
    // Reading value here recomposes this entry on every new state.
    val state = viewModel.state.collectAsState().value
    ObserveEffects(viewModel, navigator)
    MatchContent(state = state, sendIntent = viewModel::sendIntent, navigator = navigator)
}
