/*
 * Shows an image's alt text in a dialog over the profile. Dismissing the dialog and pressing Close
 * both send ShowAltText(false, altText), so either way hides it alike. The dialog holds no state
 * and stays up until the caller's state drops it.
 */
package app.auth.flow

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import app.ipc.CoroutineLauncher
import app.profile.ShowAltText

/**
 * A post image's alt text over the profile (ComposeContentLambda kind 12): the text in a dialog;
 * closing it hides the alt text again (ShowAltText(false, ...), as a tap on ALT showed it).
 */
fun CoroutineLauncher.AltTextContent(changed: Int, onIntent: (Any?) -> Unit, composer: Composer, altText: String, isDarkTheme: Boolean) {
    AlertDialog(
        onDismissRequest = { onIntent(ShowAltText(false, altText)) },
        confirmButton = { TextButton(onClick = { onIntent(ShowAltText(false, altText)) }) { Text("Close") } },
        title = { Text("ALT") },
        text = { Text(altText) },
    )
}
