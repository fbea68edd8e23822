/*
 * Shows the forgot-password form: the e-mail field, error text, progress indicator and send
 * button, all drawn from ForgotPasswordViewModel's state. Typing and the button go back to the
 * view model as intents. The view model's success effect moves the navigator on to AuthScreen for
 * code verification.
 */
package app.forgotpassword

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.auth.AuthScreen
import app.ui.CollectEffects
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.welnetix.R
import org.koin.androidx.compose.koinViewModel

/**
 * The forgot-password screen that the log-in's OpenForgotPasswordScreen opens with the typed
 * [email]: it asks [ForgotPasswordViewModel] for a reset code, then opens code verification in the
 * password flow, as the compiled navigation does (AuthScreen(email, "", false, true), not pushed twice).
 */
class ForgotPasswordScreen(val email: String = "") : Screen {

    @Composable
    override fun Content() {
        val viewModel = koinViewModel<ForgotPasswordViewModel>()
        val navigator = LocalNavigator.currentOrThrow
        val state = viewModel.state.collectAsState().value
        // Keyed on null, this runs once when the screen enters composition and seeds the view
        // model with the address the screen was opened with.
        LaunchedEffect(null) { viewModel.sendIntent(EnterForgotPasswordEmail(email)) }
        CollectEffects(viewModel) { effect ->
            if (effect is OpenResetCodeVerification && navigator.lastItem !is AuthScreen) {
                navigator.push(AuthScreen(effect.email, "", false, true))
            }
        }
        Column(modifier = Modifier.fillMaxSize().padding(horizontal = 18.dp)) {
            // The field shows state.email, so a keystroke appears only after the view model stores
            // it. Each keystroke also clears any shown error.
            TextField(
                value = state.email,
                onValueChange = { viewModel.sendIntent(EnterForgotPasswordEmail(it)) },
                modifier = Modifier.fillMaxWidth().padding(top = 36.dp),
                label = { Text(stringResource(R.string.email)) },
                isError = state.errorMessage.isNotEmpty(),
            )
            // An empty error text hides both the message and the field's error look.
            if (state.errorMessage.isNotEmpty()) {
                Text(state.errorMessage)
            }
            if (state.showLoading) {
                CircularProgressIndicator()
            }
            // The button is disabled while loading, so a second reset request cannot start until
            // the first one finishes.
            Button(
                onClick = { viewModel.sendIntent(ClickSendResetCode) },
                modifier = Modifier.fillMaxWidth().padding(top = 24.dp),
                enabled = !state.showLoading,
            ) {
                Text(stringResource(R.string.send_reset_code))
            }
        }
    }
}
