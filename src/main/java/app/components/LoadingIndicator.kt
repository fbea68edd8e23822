/*
 * Shows a progress spinner centred across the full width of the given modifier.
 */
package app.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.theme.AppColors

/** The progress indicator that a list shows while it loads, centred across the width. */
@Composable
fun LoadingIndicator(modifier: Modifier = Modifier) {
    Box(modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        // The colour is the primary colour from AppColors.current, read at composition.
        CircularProgressIndicator(color = AppColors.current.primary)
    }
}
