/*
 * Voyager screen that shows the new-password form for one email inside a chat-style bottom sheet.
 * Content gets the view model from Koin, collects its state with lifecycle awareness, starts
 * effect observation and passes the state and sendIntent down. The form raises intents. Whenever
 * state.showError is true, an error dialog is drawn on top, and its confirm button sends
 * DismissError. The OpenLoginScreen effect ends the flow by sending the user to the login screen.
 */
package resetpassword

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.AddressSection
import app.chat.ui.BackgroundType
import app.chat.ui.ChatBottomSheet
import app.ui.CollectEffects
import app.login.LoginScreen as LoginScreenRoute
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.welnetix.R
import org.koin.androidx.compose.koinViewModel

internal class ResetPasswordRoute(private val email: String) : Screen {

    @Composable
    override fun Content() {
        val viewModel = koinViewModel<ResetPasswordViewModel>()
        val state by viewModel.state.collectAsStateWithLifecycle()
        val navigator = LocalNavigator.currentOrThrow
        ObserveEffects(viewModel, navigator)
        ResetPasswordContent(
            state,
            viewModel::sendIntent,
            navigator
        )
    }

    @Composable
    private fun ResetPasswordContent(
        state: CreatePasswordState,
        onIntent: (ResetPasswordIntent) -> Unit,
        navigator: Navigator
    ) {
        val isDarkTheme = isSystemInDarkTheme()
        val keyboardController = LocalSoftwareKeyboardController.current

        ChatBottomSheet(
            backgroundColor = BackgroundType.LOGIN_SIGNUP
        ) {
            CreatePasswordForm(
                email = email,
                state = state,
                isDarkTheme = isDarkTheme,
                onIntent = onIntent,
                onBack = { navigator.pop() },
                onHideKeyboard = { keyboardController?.hide() }
            )
        }
        // The dialog is composed next to the sheet rather than inside it. It stays visible until
        // DismissError makes the view model clear showError.
        if (state.showError) {
            ShowErrorMessage(isDarkTheme, onIntent)
        }
    }

    @Composable
    private fun ShowErrorMessage(
        isDarkTheme: Boolean,
        onIntent: (ResetPasswordIntent) -> Unit
    ) {
        val message = stringResource(R.string.account_not_exist)
        // Keyed on onIntent, so the same dismiss lambda is reused across recompositions until
        // onIntent changes.
        val onDismiss = remember(onIntent) { { onIntent(DismissError) } }
        AddressSection(
            title = message,
            isDarkTheme = isDarkTheme,
            content = AccountNotExistError,
            onConfirm = onDismiss
        )
    }

    @Composable
    private fun ObserveEffects(
        viewModel: ResetPasswordViewModel,
        navigator: Navigator
    ) {
        CollectEffects(viewModel) { effect ->
            when (effect) {
                // replaceAll clears the whole back stack, so pressing back after a successful
                // reset cannot return to this form.
                OpenLoginScreen -> navigator.replaceAll(LoginScreenRoute())
            }
        }
    }

}
