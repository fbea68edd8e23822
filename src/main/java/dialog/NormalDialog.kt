/*
 * Shows a titled alert dialog whose body and buttons come from the caller, coloured by an explicit
 * dark-theme flag.
 */
package dialog

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.compose.theme.AppColors
import com.welnetix.ui.theme.TypeScale

/**
 * A dialog with its [title] over the screen's own [content] (which holds the dialog's buttons), in
 * the dark or light scheme; back or a tap outside calls [onDismissRequest].
 */
@Composable
fun NormalDialog(
    title: String,
    isDarkTheme: Boolean,
    content: @Composable () -> Unit,
    onDismissRequest: () -> Any?,
) {
    // The colours are built from isDarkTheme directly, not read from the composition.
    val colors = AppColors(isDarkTheme)
    // confirmButton is left empty because the caller's content holds the buttons. The title uses
    // colors.text on the dialog's colors.background.
    AlertDialog(
        onDismissRequest = { onDismissRequest() },
        confirmButton = {},
        title = { Text(text = title, color = colors.text, style = TypeScale.title) },
        text = content,
        containerColor = colors.background
    )
}
