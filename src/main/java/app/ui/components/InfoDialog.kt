/*
 * Shows a one-button AlertDialog in the app's colours, with an icon above the title when one is
 * given.
 */
package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import app.compose.theme.AppColors
import com.welnetix.ui.theme.TypeScale

/**
 * A notice with its [title] and [description] and one OK button, in the dark or light scheme, with
 * its [icon] over the title when there is one; OK, back or a tap outside calls [onDismiss].
 */
@Composable
fun InfoDialog(
    title: String,
    description: String,
    isDarkTheme: Boolean,
    icon: Painter?,
    onDismiss: () -> Unit,
) {
    val colors = AppColors(isDarkTheme)
    // The OK button and dismissal share onDismiss, so the caller cannot tell them apart. A null
    // icon passes null for the icon slot. A given icon has no content description, so
    // accessibility services skip it.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text(text = "OK", color = colors.text) } },
        icon = icon?.let { { Image(painter = it, contentDescription = null) } },
        title = { Text(text = title, color = colors.text, style = TypeScale.title) },
        text = { Text(text = description, color = colors.text, style = TypeScale.Body) },
        containerColor = colors.background
    )
}
