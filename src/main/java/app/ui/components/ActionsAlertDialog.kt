/*
 * Wraps a Material 3 AlertDialog and puts every action button into its confirm slot as one row.
 * The colours and background are built from the dark-theme flag.
 */
package app.ui.components

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import app.compose.theme.AppColors
import com.welnetix.ui.theme.TypeScale

/**
 * An alert with its [title] and [content] and one button for each of its [actions] (a button's title
 * and what a tap on it does), in the given order; back or a tap outside calls [onDismiss].
 */
@Composable
fun ActionsAlertDialog(
    title: String,
    content: String,
    isDarkTheme: Boolean,
    actions: List<Pair<String, () -> Unit>>,
    onDismiss: () -> Unit,
) {
    val colors = AppColors(isDarkTheme)
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            Row {
                // An empty list shows no buttons, so only back or an outside tap closes the
                // dialog. A button's tap runs its action but does not dismiss the dialog by
                // itself.
                actions.forEach { (label, onClick) ->
                    TextButton(onClick = onClick) { Text(text = label, color = colors.text) }
                }
            }
        },
        title = { Text(text = title, color = colors.text, style = TypeScale.title) },
        text = { Text(text = content, color = colors.text, style = TypeScale.Body) },
        containerColor = colors.background
    )
}
