/*
 * Renders the new-password step of the reset flow without holding any state of its own. Every
 * value it shows comes from CreatePasswordState, and every user action becomes a
 * ResetPasswordIntent handed to onIntent, so whoever owns the state decides what changes. Typing
 * sends EnterPassword, the eye icon sends TogglePasswordVisibility, and the button sends
 * ClickCreatePassword with the email this form was given.
 */
package resetpassword

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.theme.AppColors
import app.ui.InputField
import app.ui.OwnerSettingsTopShelf
import app.ui.components.ErrorText
import com.welnetix.R
import com.welnetix.ui.theme.TypeScale

/**
 * The password reset's form for [email]: back, the new password (shown or hidden by its eye icon),
 * the length rule's error, and the create button, which hides the keyboard and sends the password.
 */
@Composable
internal fun CreatePasswordForm(
    email: String,
    state: CreatePasswordState,
    isDarkTheme: Boolean,
    onIntent: (ResetPasswordIntent) -> Unit,
    onBack: () -> Unit,
    onHideKeyboard: () -> Unit,
) {
    // Colours come from the dark-theme flag passed in, not from a composition local.
    val colors = AppColors(isDarkTheme)
    Column(Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Image(
            painter = painterResource(R.drawable.ic_back_arrow),
            contentDescription = "Back",
            modifier = Modifier.size(24.dp).clickable { onBack() },
        )
        Text(text = "Create a new password", color = colors.heading, style = TypeScale.heading)
        // isPassword is the inverse of isPasswordVisible: the field masks the text while the state
        // says hidden, and the icon offers the opposite action.
        InputField(
            value = state.password,
            onValueChange = { onIntent(EnterPassword(it)) },
            placeholder = "Password",
            isDarkMode = isDarkTheme,
            isPassword = !state.isPasswordVisible,
            trailingIcon = {
                Icon(
                    imageVector = if (state.isPasswordVisible) Icons.Filled.VisibilityOff else Icons.Filled.Visibility,
                    contentDescription = if (state.isPasswordVisible) "Hide password" else "Show password",
                    modifier = Modifier.clickable { onIntent(TogglePasswordVisibility) },
                )
            },
        )
        // The error line shows only when the state asks for it; a message from the state wins over
        // the default length-rule text.
        if (state.showPasswordError) {
            ErrorText(state.errorMsg ?: stringResource(R.string.password_limit), colors.error)
        }
        // The keyboard is dismissed first, then the create intent goes out; while the state
        // reports loading, the button shows its progress instead of the label.
        OwnerSettingsTopShelf(
            text = "Create password",
            isLoading = state.showLoading,
            onClick = {
                onHideKeyboard()
                onIntent(ClickCreatePassword(email))
            },
        )
    }
}
