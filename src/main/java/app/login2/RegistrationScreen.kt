/*
 * A Voyager screen for sign-up. It gets a LoginViewModel from Koin, keyed by the screen's email,
 * and redraws from that model's state. User actions reach the model through viewModel::sendIntent.
 * Effects from the model come back through CollectEffect and become navigation. The
 * already-registered dialog is shown only while the state flag is set.
 */
package app.login2

import androidx.compose.runtime.Composer
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import app.chat.compose.ScreenRoute as ScreenType
import app.auth.AuthScreen
import app.login.LoginScreen
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.welnetix.R
import dialog.NormalDialog
import app.ui.CollectEffects as CollectEffect
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import app.ui.ScreenContainer

/**
 * The email is handed to the view model as a Koin parameter, so the form can start with it filled
 * in.
 */
class RegistrationScreen(val email: String = "") : Screen {

    @Composable
    override fun Content() {
        // parametersOf(email) makes the constructor's email available to the view model's Koin
        // definition.
        val viewModel = koinViewModel<LoginViewModel>(parameters = { parametersOf(email) })
        // Reading .value from collectAsState means each new state recomposes Content with the
        // latest snapshot.
        val state = viewModel.state.collectAsState().value
        // currentOrThrow throws if no Navigator is present, so this screen must be shown inside
        // one.
        val navigator = LocalNavigator.currentOrThrow

        // The effect collector is composed with the UI, so navigation effects are handled while
        // this screen is on display.
        RegistrationEffectCollector(viewModel, navigator)
        ShowRegistration(
            state = state,
            onIntent = viewModel::sendIntent,
            navigator = navigator,
        )
    }

    @Composable
    fun ShowAlreadyRegisteredDialog(isDarkTheme: Boolean, onIntent: (RegistrationIntent) -> Unit) {
        // Dismissing the dialog only sends ShowAlreadyRegistered(false). The dialog leaves the
        // screen once the state's showAlreadyRegisteredDialog turns false.
        NormalDialog(
            title = stringResource(R.string.account_already_register),
            isDarkTheme = isDarkTheme,
            content = { RegistrationDialogContent(onIntent) },
            onDismissRequest = {
                onIntent(ShowAlreadyRegistered(false))
            }
        )
    }

    @Composable
    fun ShowRegistration(state: RegistrationState, onIntent: (RegistrationIntent) -> Unit, navigator: Navigator) {
        // The theme, focus manager and keyboard controller are read here once per composition and
        // passed down, so RegistrationContent does not look them up itself.
        val isDarkTheme = isSystemInDarkTheme()
        val focusManager = LocalFocusManager.current
        val keyboardController = LocalSoftwareKeyboardController.current
        ScreenContainer(route = ScreenType.LOGIN_SIGNUP) {
            RegistrationContent(
                navigator = navigator,
                state = state,
                isDarkTheme = isDarkTheme,
                onIntent = onIntent,
                keyboardController = keyboardController,
                focusManager = focusManager
            )
        }
        // Alert Registered dialog
        if (state.showAlreadyRegisteredDialog) {
            ShowAlreadyRegisteredDialog(isDarkTheme, onIntent)
        }
    }

    /**
     * push keeps this screen beneath the code screen for back navigation, while replace swaps it
     * out for log-in.
     */
    @Composable
    fun RegistrationEffectCollector(viewModel: LoginViewModel, navigator: Navigator) {
        // Every effect from the view model is received here: a new account goes on to its code, an
        // existing one back to log-in.
        CollectEffect(viewModel) { sideEffect ->
            when (sideEffect) {
                // AuthScreen's third argument (isNewAccount) is what verify_email sends as the updates-by-email choice.
                is OpenVerifyCodeScreen -> navigator.push(AuthScreen(sideEffect.email, sideEffect.password, sideEffect.receiveUpdateEmail))
                is OpenLoginScreen -> navigator.replace(LoginScreen(sideEffect.email))
            }
        }
    }

    /** The compiled form's entry with its view model and navigator (RouteLambda kind 10). */
    fun Content(viewModel: LoginViewModel, navigator: Navigator, composer: Composer, changed: Int) {
        // Does the same work as the parameterless Content, but uses the view model and navigator
        // it is given instead of looking them up through Koin and LocalNavigator.
        val state = viewModel.state.collectAsState().value
        RegistrationEffectCollector(viewModel, navigator)
        ShowRegistration(
            state = state,
            onIntent = viewModel::sendIntent,
            navigator = navigator,
        )
    }

    /** The compiled form's already-registered dialog (ComposeContentLambda kind 5), its intents sent through [onIntent]. */
    fun Content(isDarkTheme: Boolean, onIntent: (Any?) -> Any?, composer: Composer, changed: Int) =
        ShowAlreadyRegisteredDialog(isDarkTheme) { onIntent(it) }
}
