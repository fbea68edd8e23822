/*
 * Wraps Material3 AlertDialog in the app's palette, choosing colours by one flag and omitting the
 * title when its text is empty.
 */
package app.dialogs

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import app.ui.theme.ColorPalette

/**
 * A confirmation dialog: [desc] asks, [cancelText] backs out ([onCancel]) and [deleteText] confirms
 * ([onClickDelete]); dismissing it by back calls [onBlockUser]. [deleteAccount], when not empty, is
 * its title; [isBlockUser] shows it in the dark colours.
 */
@Composable
fun AlertDialog(
    desc: String,
    deleteAccount: String,
    isBlockUser: Boolean,
    cancelText: String,
    deleteText: String,
    onCancel: () -> Unit,
    onClickDelete: () -> Unit,
    onBlockUser: () -> Unit,
) {
    // Sets the colour of the title, body and cancel button. It is the light-background colour on
    // the dark container and the accent on the light one, so the text contrasts with the container
    // chosen below.
    val textColor = if (isBlockUser) ColorPalette.backgroundLight else ColorPalette.accent
    // Tapping outside or pressing back calls onBlockUser, not onCancel. A caller that must tell
    // the two apart passes different lambdas. The confirm text is always the error colour.
    androidx.compose.material3.AlertDialog(
        onDismissRequest = onBlockUser,
        confirmButton = { TextButton(onClick = onClickDelete) { Text(deleteText, color = ColorPalette.errorTextLight) } },
        dismissButton = { TextButton(onClick = onCancel) { Text(cancelText, color = textColor) } },
        title = if (deleteAccount.isEmpty()) null else ({ Text(deleteAccount, color = textColor) }),
        text = { Text(desc, color = textColor) },
        containerColor = if (isBlockUser) ColorPalette.backgroundDark else ColorPalette.backgroundLight,
    )
}
