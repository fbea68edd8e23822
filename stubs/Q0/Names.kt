// Compose UI text's obfuscated names (package Q0), as the compiled-form Kotlin files use them.
package Q0

typealias c0_2 = androidx.compose.ui.text.TextStyle

/** A text layout result: d = whether the text overflows its height (nothing overflows on this host). */
class V_2 {
    /**
     * This stub always gives false; Compose reports whether the laid-out text exceeds its height.
     */
    fun d(): Boolean = false
}
