/*
 * Composes one screen shown by a tab's SlideTransition and, for the tab chosen by kind, launches a
 * coroutine that feeds the view model's tabClick events to the navigator. Kind 2 and any other
 * kind also record the navigator in ScaffoldTab or ProfileTab, because NavigatorContent does not
 * do so for them. Kind 2 wraps the screen in a full-size Scaffold, while the other kinds call
 * screen.Content directly. The changed argument is ignored, so this function never skips.
 */
package app.feed7

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import app.analytics.ScreenResultProvider
import app.profile.ComposeLambda
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.Navigator

internal class TabSlideTransition(
    private val viewModel: ScreenResultProvider,
    private val navigator: Navigator,
    private val kind: Int
) : Function4<AnimatedVisibilityScope, Screen, Composer, Int, Unit> {

    /**
     * Holds the same fields with the arguments in swapped order; NavigatorContent uses it for
     * kinds 2 and 4.
     */
    constructor(navigator: Navigator, viewModel: ScreenResultProvider, kind: Int) : this(viewModel, navigator, kind)

    override fun invoke(slide: AnimatedVisibilityScope, screen: Screen, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // The key is constant, so the collector launches once per entry into composition
                // and keeps the navigator it captured then, even if later calls pass another one.
                LaunchedEffect(null) { HomeTabClickEffect(viewModel, navigator) }
                screen.Content(8, composer)
            }
            1 -> {
                LaunchedEffect(null) { SecondTabClickEffect(viewModel, navigator) }
                screen.Content(8, composer)
            }
            2 -> {
                LaunchedEffect(navigator) {
                    ScaffoldTab.navigator = navigator
                }
                LaunchedEffect(null) { ScaffoldTabClickEffect(viewModel, navigator) }
                Scaffold(
                    modifier = Modifier.fillMaxSize(),
                    content = composableLambda(composer, -1778172046, true, ComposeLambda(screen, 14))
                )
            }
            3 -> {
                LaunchedEffect(null) { FeedTabClickEffect(viewModel, navigator) }
                screen.Content(8, composer)
            }
            else -> {
                LaunchedEffect(navigator) {
                    ProfileTab.navigator = navigator
                }
                LaunchedEffect(null) { ProfileTabClickEffect(viewModel, navigator) }
                screen.Content(8, composer)
            }
        }
    }
}
