/*
 * Builds the login and signup screen. Content gets an OnboardingViewModel from Koin with the
 * screen's email as a parameter, collects its state and registers a notification permission
 * launcher. That state drives LoginSignupContent, which puts the auth screens in a chat bottom
 * sheet and adds an account-not-found dialog when the state asks for it. User actions return to
 * the view model as intents through sendIntent. One-shot effects from the view model become
 * navigation or a permission prompt.
 */
package app.login

import androidx.compose.runtime.Composer
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import app.chat.compose.ScreenRoute as ChatRoute
import app.chat.ui.ScreenHelpers as ChatComposables
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import dialog.NormalDialog
import app.ipc.CoroutineLauncher
import app.navigation.Navigator
import app.navigation.currentOrThrow
import app.screen.Screen
import app.chat.ChatBottomSheet
import app.home.HomeScreen
import app.login2.RegistrationScreen
import org.koin.core.parameter.parametersOf
import com.welnetix.R
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel

/**
 * Login & Signup screen.
 */
public class LoginScreen(public val email: String = "") : Screen {

    /**
     * The dialog's title comes from the account-not-exist string. Dismissal goes through
     * IntentDispatchLambda kind 0, which wraps onIntent. That wrapper is remembered per onIntent,
     * so recompositions reuse it.
     */
    @Composable public fun showAccountNotExist(
        onIntent: (LoginIntent) -> Unit,
        email: String,
        isDarkTheme: Boolean
    ) {
        NormalDialog(
            title = stringResource(R.string.account_not_exist),
            isDarkTheme = isDarkTheme,
            content = { AccountNotExistContent(onIntent, email) },
            onDismissRequest = remember(onIntent) { IntentDispatchLambda(onIntent as (Any?) -> Any?, 0) }
        )
    }

    /** The compiled form's call (ComposeLambdaDispatcher kind 1): flags, intent sender, composer, email, theme. */
    @Suppress("UNCHECKED_CAST")
    public fun showAccountNotExist(changed: Int, onIntent: Any?, composer: Composer, email: String, isDarkTheme: Boolean) =
        showAccountNotExist(onIntent as (LoginIntent) -> Unit, email, isDarkTheme)

    /**
     * AuthScreens receives the theme, the focus manager and the keyboard controller, each read
     * here from composition locals.
     */
    @Composable public fun LoginSignupContent(
        state: LoginState,
        onIntent: (LoginIntent) -> Unit,
        navigator: Navigator
    ) {
        val isDarkTheme = isSystemInDarkTheme()
        val focusManager = LocalFocusManager.current
        // This can be null when no software keyboard controller is available, so the actions built
        // from it must allow for null.
        val keyboardController = LocalSoftwareKeyboardController.current

        ChatBottomSheet(
            type = ChatRoute.LOGIN_SIGNUP,
            content = { AuthScreens(navigator, state, isDarkTheme, onIntent, keyboardController, focusManager) }
        )

        // The dialog sits beside the bottom sheet, not inside it. It leaves the composition once
        // the state flag turns false.
        if (state.showAccountNotExist) {
            showAccountNotExist(onIntent, state.email, isDarkTheme)
        }
    }

    /**
     * A home effect replaces the whole stack. Create-account and forgot-password effects push a
     * screen that carries the effect's email. The permission effect opens the system prompt, and
     * any other effect is ignored.
     */
    @Composable internal fun observeSideEffects(
        viewModel: OnboardingViewModel,
        navigator: Navigator,
        permissionLauncher: ManagedActivityResultLauncher<String, Boolean>
    ) {
        // Runs the effect handler for the view model with the navigator and the permission launcher
        CoroutineLauncher.CollectEffects(viewModel, null) { effect ->
            when (effect) {
                OpenHomeScreen -> navigator.replaceAll(HomeScreen())
                is OpenCreateAccountScreen -> navigator.push(RegistrationScreen(effect.email))
                // The user's answer returns through the launcher's onResult, which is set up in
                // Content.
                AskNotificationPermission -> permissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS)
                is OpenForgotPasswordScreen -> navigator.push(app.forgotpassword.ForgotPasswordScreen(effect.email))
                else -> Unit
            }
        }
    }

    @OptIn(ExperimentalPermissionsApi::class)
    @Composable override fun Content() {
        // Koin parameters pass this screen's email into the view model's construction.
        val viewModel: OnboardingViewModel = koinViewModel(parameters = { parametersOf(email) })
        // Reading .value here makes this composable recompose whenever the collected state
        // changes.
        val state = ChatComposables.collectLifecycleState(viewModel.state).value
        val navigator = app.navigation.LocalScreenNavigator.currentOrThrow

        val notificationPermission = rememberPermissionState(android.Manifest.permission.POST_NOTIFICATIONS)
        val notificationsGranted = notificationPermission.status.isGranted

        // This launch sits directly in the composable body, so each recomposition starts a new
        // coroutine that pushes the current permission status into the view model.
        viewModel.launch { applyStateUpdate(viewModel, notificationsGranted) }
        // The launcher's boolean result is forwarded to the view model through ViewModelLambda
        // kind 0.
        val permissionLauncher = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.RequestPermission(),
            onResult = { granted -> ViewModelLambda(viewModel, 0).invoke(granted) }
        )

        observeSideEffects(viewModel, navigator, permissionLauncher)
        // Every intent from the UI reaches viewModel::sendIntent directly.
        LoginSignupContent(
            state = state,
            onIntent = viewModel::sendIntent,
            navigator = navigator
        )
    }
}
