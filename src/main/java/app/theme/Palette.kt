/*
 * Fixed opaque ARGB colours that do not follow the theme. outline and secondaryDivider hold the
 * same value, but changing one does not change the other.
 */
package app.theme

import androidx.compose.ui.graphics.Color

/** The colours of surfaces and dividers that the search and log-in screens tell apart. */
object Palette {
    val primarySurface = Color(0xFFFFFFFF)
    val secondarySurface = Color(0xFFF3F1FF)
    val outline = Color(0xFFD9D7EA)
    val primaryDivider = Color(0xFF2D2A5A)
    val secondaryDivider = Color(0xFFD9D7EA)
    val accent = Color(0xFF6C63D9)
}
