/*
 * Describes the Match tab to the home bar. createExecutor supplies its title, search icon and bar
 * index 2, and Content hosts a nested Voyager navigator that starts at MatchScreen.
 * NavigatorContent kind 1 draws that navigator's content with the injected ScreenResultProvider.
 * getSession exposes the stored navigator.
 */
package app.feed7

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import app.analytics.ScreenResultProvider
import app.match.MatchScreen
import app.sync2.BaseTabOptions
import app.sync2.SyncItem
import cafe.adriel.voyager.navigator.Navigator
import com.welnetix.R
import org.koin.compose.koinInject

/**
 * The home bar's Match tab (kind 1 of the tabs' shared lambdas, the bar's index 2): its own
 * navigator over the MatchScreen.
 */
object SecondTab : SyncItem {
    var navigator: Navigator? = null

    override fun getSession(): Z2.a_2? = navigator as? Z2.a_2

    override val key: String
        get() = "SecondTab"

    @Composable
    override fun createExecutor(): BaseTabOptions {
        val title = "Match"
        val icon = painterResource(R.drawable.ic_search)
        // The options are built once and remembered, so later recompositions reuse the first title
        // and icon.
        return remember {
            BaseTabOptions(
                index = 2u,
                title = title,
                selectedIcon = icon,
                unselectedIcon = icon
            )
        }
    }

    override fun Content(changed: Int, composer: Composer) {
        composer.startRestartGroup(-1146071302)
        // Skips the body only when bit 0 of changed is clear and the composer allows skipping.
        if ((changed and 1) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val viewModel = koinInject<ScreenResultProvider>()
            Navigator(
                screen = MatchScreen(),
                content = composableLambda(composer, -690152521, true, NavigatorContent(viewModel, 1))
            )
        }
        // On recomposition the restart scope calls back through TabContentLambda kind 1 with the
        // same changed value.
        composer.endRestartGroup()?.updateScope(TabContentLambda(this, changed, 1))
    }
}
