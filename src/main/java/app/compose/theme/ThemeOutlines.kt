/*
 * Gives callers the Material colour scheme that MaterialTheme supplies to the current composition.
 */
package app.compose.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer

/** The compiled form's read of the Material colour scheme of the screen. */
object ThemeOutlines {
    fun colorScheme(composer: Composer): ColorScheme = MaterialTheme.colorScheme
}
