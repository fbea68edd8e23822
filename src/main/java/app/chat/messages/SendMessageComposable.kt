/*
 * Draws a full-width row holding the placeholder text "Send message", centred vertically, in the
 * chat theme's secondary text colour and body style.
 */
package app.chat.messages

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import chat.ui.composer.ComposerState
import chat.ui.theme.LocalChatColors
import chat.ui.theme.LocalChatTypography

@Composable
public fun SendMessageComposable(it: ComposerState) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Colour and style come from composition locals, so the text follows whichever chat theme
        // is provided above it.
        Text(
            text = "Send message",
            color = LocalChatColors.current.secondaryText,
            style = LocalChatTypography.current.body,
        )
    }
}
