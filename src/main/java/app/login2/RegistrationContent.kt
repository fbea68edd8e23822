/*
 * Draws the registration form from RegistrationState and keeps no state of its own. Every user
 * action leaves only as a RegistrationIntent through onIntent, so typed text appears only once the
 * view model writes it back into state. The messages under the fields follow the state's show
 * flags. The password field and its confirmation share PasswordField and differ only in label,
 * value, flags and toggle action.
 */
package app.login2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.chat.compose.CheckState
import app.navigation.Navigator
import com.welnetix.R

/**
 * The sign-up form: email, password and its confirmation (each with its visibility toggle), the
 * terms and update-mail boxes, the create-account button and the way back to log-in; every action
 * goes to the view model as a [RegistrationIntent].
 */
@Composable
fun RegistrationContent(
    navigator: Navigator,
    state: RegistrationState,
    isDarkTheme: Boolean,
    onIntent: (RegistrationIntent) -> Unit,
    keyboardController: SoftwareKeyboardController?,
    focusManager: FocusManager,
) {
    // Fills the screen with 18 dp side padding. The column does not scroll.
    Column(modifier = Modifier.fillMaxSize().padding(horizontal = 18.dp)) {
        // Each keystroke sends EnterEmail with the whole new text. The field shows state.email, so
        // the text changes only when that value comes back.
        TextField(
            value = state.email,
            onValueChange = { onIntent(EnterEmail(it)) },
            modifier = Modifier.fillMaxWidth(),
            label = { Text(stringResource(R.string.email)) },
            isError = state.showEmailError,
            singleLine = true,
        )
        // The message and the field's error colour both follow showEmailError, so they appear and
        // clear together.
        if (state.showEmailError) {
            Text(stringResource(R.string.email_incorrect))
        }
        // The toggle action gets true here and false for the confirmation, together with onIntent
        // and the current state.
        PasswordField(R.string.password, state.password, state.isPasswordVisible, state.showPasswordError,
            { onIntent(EnterPassword(it)) }, ToggleVisibilityAction(true, onIntent, state))
        if (state.showPasswordError) {
            Text(stringResource(R.string.password_limit))
        }
        // Has its own value, visibility and error flag, so each field's visibility toggles apart
        // from the other's.
        PasswordField(R.string.confirm_password, state.confirmPassword, state.isConfirmPasswordVisible, state.showConfirmPasswordError,
            { onIntent(EnterConfirmPassword(it)) }, ToggleVisibilityAction(false, onIntent, state))
        if (state.showConfirmPasswordError) {
            Text(stringResource(R.string.passwords_do_not_match))
        }
        // The whole row takes the tap, its label as well as its box.
        Row(modifier = Modifier.clickable { onIntent(SelectTermsCondition) }) {
            // Shown checked only when the state holds CheckState.CHECKED; any other value shows an
            // empty box. A tap on the box sends the same intent as the row and carries no new
            // value.
            Checkbox(
                checked = state.termsConditionCheckedState == CheckState.CHECKED,
                onCheckedChange = { onIntent(SelectTermsCondition) },
            )
            Text(stringResource(R.string.accept_terms_conditions))
        }
        Row(modifier = Modifier.clickable { onIntent(SelectReceiveEmail) }) {
            Checkbox(
                checked = state.receiveUpdateEmailCheckedState == CheckState.CHECKED,
                onCheckedChange = { onIntent(SelectReceiveEmail) },
            )
            Text(stringResource(R.string.receive_update_email))
        }
        // The server's answer to a failed sign-up.
        state.registerError?.let { Text(it) }
        // The keyboard is hidden and focus cleared before ClickCreateAccount is sent, so field
        // editing ends first. The button is disabled while showLoading is true, so no second
        // ClickCreateAccount goes out during a running request.
        Button(
            onClick = {
                keyboardController?.hide()
                focusManager.clearFocus()
                onIntent(ClickCreateAccount)
            },
            modifier = Modifier.fillMaxWidth().padding(top = 24.dp),
            enabled = !state.showLoading,
        ) {
            Text(stringResource(R.string.create_account))
        }
        // The spinner appears below the button, which stays in place but disabled.
        if (state.showLoading) {
            CircularProgressIndicator()
        }
        // The tap only sends ClickLoginAccount; going back to log-in is left to the view model.
        TextButton(onClick = { onIntent(ClickLoginAccount) }) {
            Text(stringResource(R.string.log_in))
        }
    }
}

/** A password field labelled [label], masked unless [isVisible], with the toggle that sends [onToggle]. */
@Composable
internal fun PasswordField(
    label: Int,
    value: String,
    isVisible: Boolean,
    isError: Boolean,
    onValueChange: (String) -> Unit,
    onToggle: () -> Unit,
) {
    // Holds no visibility state itself: isVisible picks the icon and whether
    // PasswordVisualTransformation masks the text. Masking changes only the display, not the value
    // or what onValueChange receives.
    TextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth(),
        label = { Text(stringResource(label)) },
        trailingIcon = {
            IconButton(onClick = onToggle) {
                // The icon shows the current state and the description names the tap's action.
                // When the password is visible, the icon is ic_password_show and the description
                // reads hide_password.
                Icon(
                    painterResource(if (isVisible) R.drawable.ic_password_show else R.drawable.ic_password_hide),
                    stringResource(if (isVisible) R.string.hide_password else R.string.show_password),
                )
            }
        },
        isError = isError,
        visualTransformation = if (isVisible) VisualTransformation.None else PasswordVisualTransformation(),
        singleLine = true,
    )
}
