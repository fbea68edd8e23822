/*
 * Describes the Notifications tab to the home bar. createExecutor supplies its title, icon and bar
 * index, and Content hosts a nested Voyager navigator that starts at NotificationScreen. That
 * navigator's content is drawn through NavigatorContent with the injected ScreenResultProvider.
 * getSession hands out whatever the navigator field holds.
 */
package app.feed7

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import app.analytics.ScreenResultProvider
import app.notification.NotificationScreen
import app.sync2.BaseTabOptions
import app.sync2.SyncItem
import cafe.adriel.voyager.navigator.Navigator
import com.welnetix.R
import org.koin.compose.koinInject

/**
 * The home bar's Notifications tab (kind 2 of the tabs' shared lambdas, the bar's index 3): its own
 * navigator over the NotificationScreen.
 */
object ScaffoldTab : SyncItem {
    var navigator: Navigator? = null

    /**
     * Gives null when no navigator is stored or the stored one is not a Z2.a_2.
     */
    override fun getSession(): Z2.a_2? = navigator as? Z2.a_2

    override val key: String
        get() = "ScaffoldTab"

    @Composable
    override fun createExecutor(): BaseTabOptions {
        val title = "Notifications"
        val icon = painterResource(R.drawable.ic_notify)
        // remember keeps one options object across recompositions, so the title and icon are taken
        // from the first composition only.
        return remember {
            BaseTabOptions(
                index = 3u,
                title = title,
                selectedIcon = icon,
                unselectedIcon = icon
            )
        }
    }

    override fun Content(changed: Int, composer: Composer) {
        composer.startRestartGroup(1283806519)
        // A set bit 0 in changed forces a run. Otherwise, when the composer can skip, the whole
        // group is skipped.
        if ((changed and 1) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val viewModel = koinInject<ScreenResultProvider>()
            Navigator(
                screen = NotificationScreen(),
                content = composableLambda(composer, -1531408410, true, NavigatorContent(viewModel, 2))
            )
        }
        // The restart scope redraws this tab with the same changed flags through TabContentLambda
        // kind 2.
        composer.endRestartGroup()?.updateScope(TabContentLambda(this, changed, 2))
    }
}
