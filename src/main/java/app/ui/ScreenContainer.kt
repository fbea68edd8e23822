/*
 * Two full-screen frames and a back-arrow check. Both frames pick the background from the system
 * dark-mode setting, not from any flag the caller passes. shouldShowBack is false when no
 * navigator is present in composition.
 */
package app.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.chat.compose.ScreenRoute
import app.ui.theme.ColorPalette
import cafe.adriel.voyager.navigator.LocalNavigator

/** An onboarding step's frame: the whole screen in the theme's background, the step's content over it. */
@Composable
fun ScreenContainer(route: ScreenRoute, content: @Composable () -> Unit) {
    Box(
        Modifier
            .fillMaxSize()
            .background(if (isSystemInDarkTheme()) ColorPalette.backgroundDark else ColorPalette.backgroundLight)
    ) {
        content()
    }
}

/** Whether a step shows its back arrow: only when there is a screen to go back to. */
@Composable
fun shouldShowBack(): Boolean = LocalNavigator.current?.canPop == true

/** A screen's frame that takes back: while [enabled], back calls [onBack] instead of popping the screen. */
@Composable
fun ScreenContainer(enabled: Boolean, onBack: () -> Unit, content: @Composable () -> Unit) {
    // Composed before the content, so a back handler that the content registers itself takes
    // precedence. With enabled false, back passes on to the next handler.
    BackHandler(enabled = enabled, onBack = onBack)
    Box(
        Modifier
            .fillMaxSize()
            .background(if (isSystemInDarkTheme()) ColorPalette.backgroundDark else ColorPalette.backgroundLight)
    ) {
        content()
    }
}
