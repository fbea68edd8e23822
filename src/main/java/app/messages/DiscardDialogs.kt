/*
 * Asks in a Material alert dialog whether to drop unsaved edits; the dialog keeps no state of its
 * own.
 */
package app.messages

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer

/** Dialogs that ask before unsaved changes are dropped. */
object DiscardDialogs {
    /**
     * Shown while [show] is true: cancel (or back) keeps editing, discard drops the changes.
     * Compiled form: [composer] and [changed] as the callers pass them.
     */
    @JvmStatic
    fun DiscardChangesDialog(
        show: Boolean,
        onCancelClicked: () -> Unit,
        onDiscardClicked: () -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        // Closing is left to the caller: after either button the dialog stays until show becomes
        // false.
        if (!show) return
        // A tap outside the dialog also calls onCancelClicked, so only the Discard button drops
        // the changes.
        AlertDialog(
            onDismissRequest = onCancelClicked,
            title = { Text("Discard changes?") },
            text = { Text("Your changes will be lost.") },
            dismissButton = { TextButton(onClick = onCancelClicked) { Text("Cancel") } },
            confirmButton = { TextButton(onClick = onDiscardClicked) { Text("Discard") } },
        )
    }
}
