/*
 * Resolves HomeViewModel from Koin and takes the current navigator, then renders from the view
 * model's state. The session check is sent once per view model, effects become navigation, and the
 * two buttons send LogInClicked or SignUpClicked back through sendIntent.
 */
package app.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.home.HomeScreen
import app.login.LoginScreen
import app.login2.RegistrationScreen
import app.ui.CollectEffects
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.welnetix.R
import org.koin.androidx.compose.koinViewModel

/**
 * The welcome screen: on start it asks [HomeViewModel] to check the session (PeldaBex), which sends
 * a logged-in user home; otherwise it offers log-in and sign-up.
 */
internal class OnboardingScreen : Screen {

    @Composable
    override fun Content() {
        val viewModel: HomeViewModel = koinViewModel()
        // currentOrThrow throws when no navigator is provided above this screen.
        Content(viewModel, LocalNavigator.currentOrThrow)
    }

    /** The compiled form's entry with its view model and navigator (RouteLambda kind 1). */
    fun Content(viewModel: HomeViewModel, navigator: Navigator, composer: Composer, changed: Int) =
        Content(viewModel, navigator)

    @Composable
    fun Content(viewModel: HomeViewModel, navigator: Navigator) {
        // Reading value here recomposes the screen on every state change.
        val state = viewModel.state.collectAsState().value
        // Keyed on the view model, so recomposition does not resend PeldaBex; only a new view
        // model instance sends it again.
        LaunchedEffect(viewModel) {
            viewModel.sendIntent(PeldaBex)
        }
        // The view model's answers to the session check and the two buttons.
        CollectEffects(viewModel) { effect ->
            when (effect) {
                // replaceAll clears the stack, so going back from home cannot return to the
                // welcome screen.
                OpenHomeScreen -> navigator.replaceAll(HomeScreen())
                // push keeps the welcome screen underneath, so going back from log-in or sign-up
                // returns here.
                OpenLogInScreen -> navigator.push(LoginScreen())
                OpenSignUpScreen -> navigator.push(RegistrationScreen())
            }
        }
        // The buttons only ever pass LogInClicked or SignUpClicked, so the !! never meets null.
        StateContent(state) { intent -> viewModel.sendIntent(intent!!) }
    }

    /** The compiled form's entry with the state and the view model's sendIntent (RouteLambda kind 2). */
    fun StateContent(state: MainState, onIntent: (Any?) -> Any?, composer: Composer, changed: Int) =
        StateContent(state, onIntent)

    @Composable
    fun StateContent(state: MainState, onIntent: (Any?) -> Any?) {
        // The column is centred both ways, and the buttons fill the width inside the 18 dp side
        // padding.
        Column(
            modifier = Modifier.fillMaxSize().padding(horizontal = 18.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(stringResource(R.string.welcome_to_welnetix))
            Button(onClick = { onIntent(LogInClicked) }, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.log_in))
            }
            Button(onClick = { onIntent(SignUpClicked) }, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.sign_up))
            }
        }
    }
}
