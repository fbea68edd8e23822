/*
 * A stateless composable that turns each button into a LoginIntent. email is needed only to hand
 * the typed address to account creation.
 */
package app.login

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.components.AppButton
import com.welnetix.R
import theme.BodyTextStyle

/**
 * Body of the account-not-exist dialog (the source form of ComposeContentLambda kind 0, beside its
 * sign-up twin RegistrationDialogContent): the note, "try again", which closes the dialog, and
 * "create a new account" with the typed [email].
 */
@Composable
fun AccountNotExistContent(onIntent: (LoginIntent) -> Unit, email: String) {
    Column {
        // The note comes from string resources, drawn in the theme's secondary color.
        Text(
            text = stringResource(R.string.account_not_exist_error_msg),
            color = MaterialTheme.colorScheme.secondary,
            style = BodyTextStyle
        )
        // Takes whatever height the column has left, which pushes both buttons to its bottom.
        Spacer(modifier = Modifier.weight(1f))
        // Sends only ShowDialog(false), which closes the dialog; the typed email stays as it is.
        AppButton(
            text = stringResource(R.string.try_again),
            backgroundColor = MaterialTheme.colorScheme.primary,
            textColor = MaterialTheme.colorScheme.onPrimary,
            modifier = Modifier.fillMaxWidth(),
            onClick = { onIntent(ShowDialog(false)) }
        )
        // Sends the email captured when this was last composed; the extra 48 dp of bottom padding
        // keeps the last button off the edge.
        AppButton(
            text = stringResource(R.string.create_new_account),
            backgroundColor = MaterialTheme.colorScheme.secondary,
            textColor = MaterialTheme.colorScheme.onSecondary,
            modifier = Modifier.fillMaxWidth().padding(top = 24.dp, bottom = 48.dp),
            onClick = { onIntent(ClickCreateAccount(email)) }
        )
    }
}
