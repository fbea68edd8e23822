/*
 * Shows an error text and a Dismiss button side by side in one row.
 */
package app.ui.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A screen's error [message] in a bar, with a button that calls [onDismiss]. */
@Composable
fun ErrorMessage(modifier: Modifier, message: String, onDismiss: () -> Unit) {
    // The 16 dp padding is appended after whatever the caller's modifier already sets.
    Row(modifier = modifier.padding(16.dp)) {
        ErrorText(text = message)
        TextButton(onClick = onDismiss) { Text("Dismiss") }
    }
}
