/*
 * Draws the body of the already-registered dialog: a note in the secondary colour, then a
 * full-width log-in button whose click sends ClickLoginAccount through onIntent.
 */
package app.login2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.welnetix.R
import theme.BodyTextStyle
import app.ui.components.AppButton

/**
 * Holds no state of its own, so the caller's onIntent is the only way the dialog reports a click.
 */
@Composable
fun RegistrationDialogContent(onIntent: (RegistrationIntent) -> Unit) {
    Column {
        Text(
            text = stringResource(R.string.account_already_register_note),
            color = MaterialTheme.colorScheme.secondary,
            style = BodyTextStyle
        )
        // A weight of 1 makes the spacer take whatever height the column has left, which pushes
        // the button to the bottom if the dialog gives the column extra space.
        Spacer(modifier = Modifier.weight(1f))
        // The pressed and normal colours are the same, so pressing does not change the button's
        // look, and isLoading is fixed at false.
        AppButton(
            text = stringResource(R.string.log_in),
            backgroundColor = MaterialTheme.colorScheme.primary,
            pressedBackgroundColor = MaterialTheme.colorScheme.primary,
            textColor = MaterialTheme.colorScheme.onPrimary,
            pressedTextColor = MaterialTheme.colorScheme.onPrimary,
            borderColor = Color.Transparent,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp, bottom = 48.dp),
            isLoading = false,
            onClick = { onIntent(ClickLoginAccount) }
        )
    }
}
