/*
 * Provides the app's theme. One AppColors scheme, the typography and the shapes go into
 * composition locals, and a Material theme is built from the same colours. The AppTheme object
 * reads those locals back, so its getters only give values inside an AppTheme call.
 */
package app.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.internal.ComposableLambda
import app.compose.theme.AppColors
import app.compose.theme.AppTypography
import app.theme.AppShapes
import app.theme.LocalAppShapes
import app.theme.LocalAppTypography
import com.welnetix.ui.theme.LocalAppColors
import com.welnetix.ui.theme.TypeScale

/** The app theme's values for the screen inside it. */
object AppTheme {
    /**
     * Each getter returns the nearest provided value of its composition local.
     */
    val colors: AppColors
        @Composable @ReadOnlyComposable get() = LocalAppColors.current
    val typography: AppTypography
        @Composable @ReadOnlyComposable get() = LocalAppTypography.current
    val shapes: AppShapes
        @Composable @ReadOnlyComposable get() = LocalAppShapes.current
}

/**
 * The app theme: the light or dark colour scheme, the text styles and the shapes for [content], and
 * Material's theme made from them.
 */
@Composable
fun AppTheme(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
    // Material's colour scheme and the app's colours come from this one AppColors, so Material
    // components and the app's own components agree.
    val colors = AppColors(darkTheme)
    val materialColors =
        if (darkTheme) {
            // onSurface takes the app's text colour. Scheme fields not named here keep Material's
            // dark defaults.
            darkColorScheme(primary = colors.primary, onPrimary = colors.onPrimary, background = colors.background,
                onBackground = colors.onBackground, surface = colors.surface, onSurface = colors.text, error = colors.error)
        } else {
            // Same mapping as the dark branch; unnamed fields keep Material's light defaults.
            lightColorScheme(primary = colors.primary, onPrimary = colors.onPrimary, background = colors.background,
                onBackground = colors.onBackground, surface = colors.surface, onSurface = colors.text, error = colors.error)
        }
    // A new AppTypography and AppShapes are built each time this call recomposes.
    CompositionLocalProvider(
        LocalAppColors provides colors,
        LocalAppTypography provides AppTypography(),
        LocalAppShapes provides AppShapes(),
    ) {
        // Material's typography comes from TypeScale, not from the AppTypography provided above.
        MaterialTheme(colorScheme = materialColors, typography = TypeScale.Typography, content = content)
    }
}

/** The compiled form's call: the content is a composable lambda, the composer and flags come last. */
fun AppTheme(darkTheme: Boolean, content: ComposableLambda, composer: Composer, changed: Int) {
    // Runs the content lambda with the given composer and flags of 0.
    AppTheme(darkTheme) { content(composer, 0) }
}
