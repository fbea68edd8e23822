// Compose UI graphics' painter under its obfuscated package u0 (Kotlin files): c_2 is Painter.
package u0

typealias c_2 = androidx.compose.ui.graphics.painter.Painter
