// Material 3's obfuscated names (package U), as the compiled-form Kotlin files use them.
package U

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

/** LocalColorScheme's holder: [a] is the local. */
object b0_2 {
    @JvmField val a = androidx.compose.material3.LocalColorScheme
}

/**
 * ColorScheme under its obfuscated name, its colours named by their order in Material's scheme:
 * [a] primary, [b] onPrimary, [c] primaryContainer, [d] onPrimaryContainer, [f] secondary,
 * [g] onSecondary, [h] secondaryContainer, [i] onSecondaryContainer, [j] tertiary.
 */
class Z_2(
    primary: Color = Color(0xFF6750A4),
    onPrimary: Color = Color.White,
    secondary: Color = Color(0xFF625B71),
    onSecondary: Color = Color.White,
    tertiary: Color = Color(0xFF7D5260),
    background: Color = Color(0xFFFFFBFE),
    onBackground: Color = Color(0xFF1C1B1F),
    surface: Color = Color(0xFFFFFBFE),
    onSurface: Color = Color(0xFF1C1B1F),
    error: Color = Color(0xFFB3261E),
) : ColorScheme(primary = primary, onPrimary = onPrimary, secondary = secondary, onSecondary = onSecondary, tertiary = tertiary,
    background = background, onBackground = onBackground, surface = surface, onSurface = onSurface, error = error) {
    val a: Color get() = primary
    val b: Color get() = onPrimary
    val c: Color get() = primaryContainer
    val d: Color get() = onPrimaryContainer
    val f: Color get() = secondary
    val g: Color get() = onSecondary
    val h: Color get() = secondaryContainer
    val i: Color get() = onSecondaryContainer
    val j: Color get() = tertiary
}

/**
 * Scaffold in its compiled form ([b]): the given bars (compiled-form lambdas, or null) and the
 * content, handed the scaffold's padding with the composer; the colours and insets are kept nowhere.
 */
object c3_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun b(modifier: androidx.compose.ui.Modifier?, topBar: Any?, bottomBar: Any?, snackbarHost: Any?, floatingActionButton: Any?,
        floatingActionButtonPosition: Int, containerColor: Long, contentColor: Long, contentWindowInsets: Any?,
        content: Function3<Any?, Any?, Any?, Unit>, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) {
        fun slot(part: Any?): () -> Unit = { (part as? Function2<Any?, Any?, Any?>)?.invoke(composer, 0) }
        // The floating action button position is dropped too, so the button keeps Scaffold's
        // default end position.
        androidx.compose.material3.Scaffold(modifier ?: androidx.compose.ui.Modifier, topBar = slot(topBar), bottomBar = slot(bottomBar),
            snackbarHost = slot(snackbarHost), floatingActionButton = slot(floatingActionButton)) { padding -> content(padding, composer, 0) }
    }
}
