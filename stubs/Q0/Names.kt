// Compose UI text's obfuscated names (package Q0), as the compiled-form Kotlin files use them.
package Q0

typealias c0_2 = androidx.compose.ui.text.TextStyle
