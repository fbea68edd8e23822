/*
 * Defines six rounded shapes as plain properties. The class is open so that its companion can be
 * an instance, which is why AppShapes.medium, DEFAULT and instance all read the companion's
 * values.
 */
package app.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.dp

/**
 * The app's corner shapes, which the app theme provides (LocalAppShapes). The companion is the default
 * set, so that callers may also read a shape as AppShapes.medium.
 */
open class AppShapes {
    val small = RoundedCornerShape(4.dp)
    val medium = RoundedCornerShape(8.dp)
    val large = RoundedCornerShape(16.dp)
    val extraLarge = RoundedCornerShape(28.dp)
    val card = RoundedCornerShape(12.dp)
    val chip = RoundedCornerShape(50)

    companion object : AppShapes() {
        val DEFAULT: AppShapes
            get() = this
        val instance: AppShapes
            get() = this
    }
}

/**
 * A static local that defaults to a fresh instance with the same radii. Changing what is provided
 * recomposes everything under it, not only the places that read it.
 */
val LocalAppShapes = staticCompositionLocalOf { AppShapes() }

/** The shapes of the screen. */
val appShapes: AppShapes
    @Composable get() = LocalAppShapes.current
