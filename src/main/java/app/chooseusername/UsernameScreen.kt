/*
 * Runs the username onboarding step. Content resolves the view model and navigator, then renders
 * state collected from the view model and sends every edit and tap back as a UserAction. A
 * navigation effect replaces the whole stack with the preference screen. The field, messages and
 * button all read one ChooseUsernameState snapshot, so they agree with each other.
 */
package app.chooseusername

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.preference.PreferenceScreen
import app.ui.CollectEffects
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.welnetix.R
import org.koin.androidx.compose.koinViewModel

/**
 * The onboarding step that picks a username (after the profile of [name] is created): the typed
 * name is checked for availability as it changes, and continue saves it.
 */
class UsernameScreen(val name: String = "") : Screen {

    @Composable
    override fun Content() {
        // The view model is resolved through Koin.
        val viewModel: ChooseUsernameViewModel = koinViewModel()
        // This throws if no navigator is provided above this screen.
        Content(viewModel, LocalNavigator.currentOrThrow)
    }

    /** The compiled form's entry with its view model and navigator (RouteLambda kind 9). */
    fun Content(viewModel: ChooseUsernameViewModel, navigator: Navigator, composer: Composer, changed: Int) =
        Content(viewModel, navigator)

    @Composable
    fun Content(viewModel: ChooseUsernameViewModel, navigator: Navigator) {
        // The state is read as a value on each recomposition.
        val state = viewModel.state.collectAsState().value
        CollectEffects(viewModel) { effect ->
            when (effect) {
                // Replacing the whole stack means back cannot return to this step or the ones
                // before it.
                OpenChoosePreferencesScreen -> navigator.replaceAll(PreferenceScreen())
            }
        }
        // Every intent goes to the view model; the screen keeps no state of its own.
        UsernameContent(state) { intent -> viewModel.sendIntent(intent) }
    }

    @Composable
    fun UsernameContent(state: ChooseUsernameState, onIntent: (UserAction) -> Unit) {
        Column(modifier = Modifier.fillMaxSize().padding(horizontal = 18.dp)) {
            Text(stringResource(R.string.choose_a_username), modifier = Modifier.padding(top = 36.dp))
            // The field shows the state's username, so typed text appears only after the view
            // model stores it through EnterUsername.
            TextField(
                value = state.username,
                onValueChange = { onIntent(EnterUsername(it)) },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.username)) },
                isError = state.showUsernameError,
            )
            // An error shows only when its flag and message are both set; otherwise "available"
            // shows only for VALID.
            if (state.showUsernameError && state.usernameError != null) {
                Text(state.usernameError)
            } else if (state.usernameState == UsernameState.VALID) {
                Text(stringResource(R.string.username_available))
            }
            // The spinner shows whenever the state's loading flag is set.
            if (state.showLoading) {
                CircularProgressIndicator()
            }
            // The button is enabled only for a VALID name with no load running, so continue cannot
            // be sent for an unchecked or taken name.
            Button(
                onClick = { onIntent(ClickContinue) },
                modifier = Modifier.fillMaxWidth().padding(top = 24.dp),
                enabled = state.usernameState == UsernameState.VALID && !state.showLoading,
            ) {
                Text(stringResource(R.string.continue_btn))
            }
        }
    }
}
