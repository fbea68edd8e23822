/*
 * Draws a new OnboardingScreen's content, creating that screen object anew each time Content is
 * composed.
 */
package app.screens

import androidx.compose.runtime.Composable
import app.onboarding.OnboardingScreen
import cafe.adriel.voyager.core.screen.Screen

/** The root navigator's first screen (ComposeScreenLambda kind 6): the welcome. */
class StartScreen : Screen {
    @Composable
    override fun Content() = OnboardingScreen().Content()
}
