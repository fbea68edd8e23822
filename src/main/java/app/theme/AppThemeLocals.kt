/*
 * Exposes the colour and typography locals from one object, each getter forwarding to a top-level
 * local.
 */
package app.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import app.compose.theme.AppColors
import app.compose.theme.AppTypography

/** The text styles of the screen, which the app theme provides. */
val LocalAppTypography = staticCompositionLocalOf { AppTypography() }

/** The app theme's locals, as the compiled-form callers name them. */
object AppThemeLocals {
    val LocalAppColors: ProvidableCompositionLocal<AppColors>
        get() = com.welnetix.ui.theme.LocalAppColors
    /**
     * Qualified with the package because the bare name here would resolve to this property and
     * recurse.
     */
    val LocalAppTypography: ProvidableCompositionLocal<AppTypography>
        get() = app.theme.LocalAppTypography
}
