/*
 * Stateless composable that shows the localized account-not-exist message in the theme's error
 * colour and body text style; the reset route passes it as the error dialog's content.
 */
package resetpassword

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.welnetix.ui.theme.TypeScale
import com.welnetix.ui.theme.LocalAppColors
import com.welnetix.R

internal val AccountNotExistError: @Composable () -> Unit = {
    val message = stringResource(R.string.account_not_exist_error_msg)

    Column {
        Text(
            text = message,
            color = LocalAppColors.current.error,
            style = TypeScale.body
        )
    }
}
