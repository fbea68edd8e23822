/*
 * Shows a two-choice AlertDialog in the app's colours. Confirm and cancel are separate callbacks
 * from dismissal by back or an outside tap.
 */
package app.ui.components

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import app.compose.theme.AppColors
import com.welnetix.ui.theme.TypeScale

/**
 * A question the user confirms or cancels: [title] and [message], a confirm button and, unless
 * [dismissText] is empty, a cancel button; back or a tap outside calls [onDismissRequest].
 */
@Composable
fun ConfirmationDialog(
    title: String,
    message: String,
    isDarkTheme: Boolean,
    confirmText: String = "Yes",
    dismissText: String = "Cancel",
    onDismissRequest: () -> Unit,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
) {
    val colors = AppColors(isDarkTheme)
    // An empty dismissText passes null for the dismiss slot, so only the confirm button shows. An
    // empty message likewise leaves out the body text. Neither button hides the dialog by itself:
    // the caller stops showing it from onConfirm or onCancel.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = { TextButton(onClick = onConfirm) { Text(text = confirmText, color = colors.text) } },
        dismissButton = if (dismissText.isEmpty()) null else {
            { TextButton(onClick = onCancel) { Text(text = dismissText, color = colors.text) } }
        },
        title = { Text(text = title, color = colors.text, style = TypeScale.title) },
        text = if (message.isEmpty()) null else {
            { Text(text = message, color = colors.text, style = TypeScale.Body) }
        },
        containerColor = colors.background
    )
}
