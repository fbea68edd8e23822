/*
 * Fills the screen with the dark or light background colour and draws content over it. The colour
 * follows the system's dark-mode setting, read on each composition.
 */
package app.match

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.chat.compose.ChatComposeKind
import app.ui.theme.ColorPalette

/** The screen's backdrop for [kind]: the whole screen in the theme's background, [content] over it. */
@Composable
fun SPBackground(kind: ChatComposeKind, content: @Composable () -> Unit) {
    Box(
        Modifier
            .fillMaxSize()
            .background(if (isSystemInDarkTheme()) ColorPalette.backgroundDark else ColorPalette.backgroundLight)
    ) {
        // Box places content at its top start unless content aligns or sizes itself.
        content()
    }
}
