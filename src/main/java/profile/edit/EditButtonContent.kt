/*
 * Shows the profile edit button's label as one Text, using the localized edit string, large label
 * typography and the theme's primary color.
 */
package profile.edit

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.compose.theme.AppTypography
import com.welnetix.R

// Content of the profile "edit" button
@Composable
private fun EditButtonContent(buttonScope: RowScope) {
    // Runs the body with the caller's RowScope as receiver, so row-only modifiers are available to
    // the label.
    with(buttonScope) {
        Text(
            text = stringResource(R.string.edit),
            style = AppTypography.labelLarge,
            color = MaterialTheme.colorScheme.primary
        )
    }
}
