/*
 * A stateless form: every value, error and the loading flag come from LoginState, and every user
 * action leaves as a LoginIntent. Nothing is kept locally, so what shows after a keystroke or a
 * tap depends on the state the view model sends back.
 */
package app.login

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.login2.PasswordField
import app.navigation.Navigator
import com.welnetix.R

/**
 * The log-in form: email and password (with its visibility toggle), the forgot-password link, the
 * log-in button and the way to a new account; every action goes to the view model as a [LoginIntent].
 */
@Composable
fun AuthScreens(
    navigator: Navigator,
    state: LoginState,
    isDarkTheme: Boolean,
    onIntent: (LoginIntent) -> Unit,
    keyboardController: SoftwareKeyboardController?,
    focusManager: FocusManager,
) {
    Column(modifier = Modifier.fillMaxSize().padding(horizontal = 18.dp)) {
        // Each keystroke becomes EnterEmail. The field shows state.email, so typed text appears
        // only once the state returns with it.
        TextField(
            value = state.email,
            onValueChange = { onIntent(EnterEmail(it)) },
            modifier = Modifier.fillMaxWidth(),
            label = { Text(stringResource(R.string.email)) },
            isError = state.showEmailError,
            singleLine = true,
        )
        if (state.showEmailError) {
            Text(stringResource(R.string.email_incorrect))
        }
        // The arguments are the label resource, the value, visibility, the error flag, the change
        // callback, and the toggle's click action. That action is StateIntentClickAction kind 1;
        // the forgot-password link below uses kind 0 of the same class.
        PasswordField(R.string.password, state.password, state.isPasswordVisible, state.showPasswordError,
            { onIntent(EnterPassword(it)) }, StateIntentClickAction(onIntent, state, 1))
        if (state.showPasswordError) {
            Text(stringResource(R.string.password_limit))
        }
        // The server's answer to a failed log-in (StateReducer kinds 5 and 6).
        if (state.showLoginError || state.showUnderAge) {
            // A missing message still draws an empty Text.
            Text(state.loginErrorMsg ?: "")
        }
        Text(
            stringResource(R.string.forgot_password),
            modifier = Modifier.padding(top = 8.dp).clickable(onClick = StateIntentClickAction(onIntent, state, 0)),
        )
        // The keyboard is hidden and focus cleared before ClickLogin is sent. While showLoading is
        // set the button is disabled, so taps during a request send nothing.
        Button(
            onClick = {
                keyboardController?.hide()
                focusManager.clearFocus()
                onIntent(ClickLogin)
            },
            modifier = Modifier.fillMaxWidth().padding(top = 24.dp),
            enabled = !state.showLoading,
        ) {
            Text(stringResource(R.string.log_in))
        }
        // The spinner shows as well as the disabled button, not in its place.
        if (state.showLoading) {
            CircularProgressIndicator()
        }
        // Passes the typed email, just as the not-exist dialog's create-account button does.
        TextButton(onClick = { onIntent(ClickCreateAccount(state.email)) }) {
            Text(stringResource(R.string.create_new_account))
        }
    }
}
