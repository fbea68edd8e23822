/*
 * Shows the code entry screen and turns the view model's effects into navigation. Content() builds
 * VerifyCodeViewModel from the screen's four arguments. The state drives the text field, the error
 * and the spinner, while every keystroke or tap goes to sendIntent as EnterCode,
 * ClickSendCodeAgain or ClickVerifyAccount. Effects change the stack: a verified code replaces
 * this screen with the reset password route or the pronouns screen, and GoBack pops.
 */
package app.auth

import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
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
import app.pronouns.PronounsScreen
import app.ui.CollectEffects
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.welnetix.R
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import resetpassword.ResetPasswordRoute

/**
 * The code verification screen: after sign-up (the code mailed to [email]) or, with
 * [isPasswordFlow], after a password reset request. Its view model is [VerifyCodeViewModel].
 */
class AuthScreen(
    val email: String,
    val password: String,
    val isNewAccount: Boolean,
    val isPasswordFlow: Boolean = false,
) : Screen {

    @Composable
    override fun Content() {
        // Koin receives the four arguments in this order, so the view model's definition has to
        // read them in the same order.
        val viewModel = koinViewModel<VerifyCodeViewModel>(
            parameters = { parametersOf(email, password, isNewAccount, isPasswordFlow) }
        )
        Content(viewModel, LocalNavigator.currentOrThrow)
    }

    /** The compiled form's entry with its view model and navigator (RouteLambda kind 14). */
    fun Content(viewModel: VerifyCodeViewModel, navigator: Navigator, composer: Composer, changed: Int) =
        Content(viewModel, navigator)

    @Composable
    fun Content(viewModel: VerifyCodeViewModel, navigator: Navigator) {
        // Reading value here makes every new state recompose the screen.
        val state = viewModel.state.collectAsState().value
        CollectEffects(viewModel) { effect ->
            when (effect) {
                // A verified reset code leads to the new password; a verified sign-up code to the
                // profile's first step.
                OpenCreatePasswordScreen ->
                    if (isPasswordFlow) navigator.replace(ResetPasswordRoute(email)) else navigator.replaceAll(PronounsScreen())
                // The welcome effect clears the whole stack down to the pronouns screen, the same
                // target as a verified sign-up code, so back cannot return to code entry.
                OpenWelcomeScreen -> navigator.replaceAll(PronounsScreen())
                is GoBack -> navigator.pop()
            }
        }
        // The !! turns a null intent into a NullPointerException. Every intent this screen builds
        // is non-null.
        VerifyContent(state) { intent -> viewModel.sendIntent(intent!!) }
    }

    @Composable
    fun VerifyContent(state: VerifyCodeState, onIntent: (Any?) -> Unit) {
        Column(modifier = Modifier.fillMaxSize().padding(horizontal = 18.dp)) {
            Text(stringResource(R.string.verify_code_sent_note, email), modifier = Modifier.padding(top = 12.dp))
            // The field shows state.code rather than local text, so a keystroke appears only after
            // the view model folds EnterCode into the state.
            TextField(
                value = state.code,
                onValueChange = { onIntent(EnterCode(it)) },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.enter_your_code)) },
                isError = state.showCodeError,
            )
            if (state.showCodeError) {
                // A message from codeError takes precedence. When it is null, the generic
                // wrong-code text shows.
                Text(state.codeError ?: stringResource(R.string.wrong_code))
            }
            if (state.showLoading) {
                CircularProgressIndicator()
            }
            // The resend and verify actions sit below the field, in the same column.
            Content(isSystemInDarkTheme(), onIntent)
        }
    }

    /** The compiled form's entry for the screen's actions (ComposeContentLambda kind 7). */
    fun Content(isDarkTheme: Boolean, onIntent: (Any?) -> Unit, composer: Composer, changed: Int) =
        Content(isDarkTheme, onIntent)

    /** Resending the code and verifying it. */
    @Composable
    fun Content(isDarkTheme: Boolean, onIntent: (Any?) -> Unit) {
        Text(
            stringResource(R.string.send_a_new_code),
            modifier = Modifier.padding(top = 8.dp).clickable { onIntent(ClickSendCodeAgain) },
        )
        // Verify sends only ClickVerifyAccount. The code itself travels earlier, through
        // EnterCode.
        Button(onClick = { onIntent(ClickVerifyAccount) }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.verify))
        }
    }
}
