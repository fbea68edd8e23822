/*
 * Shows a full-width, padded "No results found" line in the current theme's hint color. It takes
 * no arguments, so every search list shows the same text.
 */
package app.auth.flow

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.theme.AppColors
import com.welnetix.ui.theme.TypeScale

/** What a search list shows when it found nothing. */
@Composable
fun EmptyState() {
    Text(
        text = "No results found",
        modifier = Modifier.fillMaxWidth().padding(18.dp),
        color = AppColors.current.hint,
        style = TypeScale.body,
    )
}
