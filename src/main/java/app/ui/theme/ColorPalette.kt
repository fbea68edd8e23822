package app.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * The app's named colours.
 */
object ColorPalette {
    val primary = Color(0xFF2D2A5A)
    val secondary = Color(0xFFF3F1FF)
    val background = Color(0xFFFFFFFF)
    val textOnDark = Color(0xFFFFFFFF)
    val allyText = Color(0xFF2D2A5A)
    val buttonText = Color(0xFFFFFFFF)
}
