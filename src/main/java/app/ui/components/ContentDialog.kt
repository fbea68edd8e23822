/*
 * Shows an AlertDialog whose actions come from a caller-supplied list, each entry a DialogButton
 * that pairs a label with its handler.
 */
package app.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import app.compose.theme.AppColors
import com.welnetix.ui.theme.TypeScale

/** One button of a [ContentDialog]: its [text] and what a tap does. */
class DialogButton(val text: String, val onClick: () -> Unit)

/** A message with a row of [buttons], one per action, in the order given; back or a tap outside calls [onDismiss]. */
@Composable
fun ContentDialog(
    title: String,
    content: String,
    isDarkTheme: Boolean,
    buttons: List<DialogButton>,
    onDismiss: () -> Unit,
) {
    val colors = AppColors(isDarkTheme)
    /**
     * No dismiss slot is used. A tap calls only that button's onClick, so the caller must stop
     * showing the dialog there.
     */
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            Column {
                // All buttons are stacked in one column in the confirm slot, in list order. An
                // empty list leaves a dialog with no buttons, closable only by back or an outside
                // tap.
                buttons.forEach { button ->
                    TextButton(onClick = button.onClick) { Text(text = button.text, color = colors.text) }
                }
            }
        },
        title = { Text(text = title, color = colors.text, style = TypeScale.title) },
        text = { Text(text = content, color = colors.text, style = TypeScale.Body) },
        containerColor = colors.background
    )
}
