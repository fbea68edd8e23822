/*
 * Constant colours that callers in this package use by name. Several names share one value, for
 * example the light border, the field border and the profile border, or the accent, the light
 * button and the enabled field, so changing one leaves the others as they are.
 */
package theme

import androidx.compose.ui.graphics.Color

// The theme's named colours that its callers name under this package.
val AccentColor = Color(0xFF2D2A5A)
val BackgroundLight = Color(0xFFFFFFFF)
val borderColor = Color(0xFFD9D7EA)
val BorderDark = Color(0xFF3A3960)
val BorderLight = Color(0xFFD9D7EA)
val ButtonDark = Color(0xFFF5F4FF)
val ButtonLight = Color(0xFF2D2A5A)
val DarkBackground = Color(0xFF15142B)
val DisabledFieldColor = Color(0xFFB8B7C8)
val EnabledFieldColor = Color(0xFF2D2A5A)
val FieldBorderColor = Color(0xFFD9D7EA)
val highlightedBorderColor = Color(0xFF2D2A5A)
val highlightedProfileBorderColor = Color(0xFF2D2A5A)
val MutedColor = Color(0xFF8A88A6)
val profileBorderColor = Color(0xFFD9D7EA)
