/*
 * Forwards error-text calls, which pass the composer and flags last, to
 * app.ui.components.ErrorText.
 */
package app.components.shared

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** Shared screen pieces as the compiled form calls them (composer and flags last). */
object SharedComposables {
    /** A field's or a form's error message. */
    @JvmStatic
    fun ErrorText(text: String?, color: Color, modifier: Modifier, composer: Composer, changed: Int) {
        // A null message becomes the empty string, so ErrorText always receives text.
        app.ui.components.ErrorText(text = text ?: "", color = color, modifier = modifier)
    }
}
