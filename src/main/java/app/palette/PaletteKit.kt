/*
 * Reads LocalAppColors from the Composer it is given, yielding the nearest provided AppColors or
 * the local's default.
 */
package app.palette

import androidx.compose.runtime.Composer
import app.compose.theme.AppColors
import com.welnetix.ui.theme.LocalAppColors

/** The compiled form's read of the app's colour scheme of the screen. */
object PaletteKit {
    fun colors(composer: Composer): AppColors = composer.consume(LocalAppColors)
}
