/*
 * Defines the feed tab as a singleton SyncItem. Content pulls a controller from Koin and hosts
 * FeedScreen inside its own Voyager Navigator, handing both to FeedTabContent. createExecutor
 * supplies the tab's options.
 */
package app.feed7

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import app.analytics.ScreenResultProvider as FeedController
import app.feed6.FeedScreen
import app.sync2.BaseTabOptions
import app.sync2.SyncItem
import cafe.adriel.voyager.navigator.Navigator
import com.welnetix.R
import org.koin.compose.koinInject

object FeedTab : SyncItem {

    var navigator: Navigator? = null

    override val key: String get() = "FeedTab"

    /**
     * The as? cast returns null when navigator is unset or is not a Z2.a_2, so callers must handle
     * null.
     */
    override fun getSession(): Z2.a_2? = navigator as? Z2.a_2

    @Composable
    override fun Content() {
        val controller = koinInject<FeedController>()
        Navigator(FeedScreen()) { navigator ->
            FeedTabContent(navigator, controller)
        }
    }

    @Composable
    override fun createExecutor(): BaseTabOptions {
        // Both painters are resolved before remember, because painterResource is composable and
        // cannot run inside remember's lambda.
        val selectedIcon = painterResource(R.drawable.ic_feed_active)
        val icon = painterResource(R.drawable.ic_feed)
        // Built once per composition; later icon changes are not picked up
        return remember {
            BaseTabOptions(1u, "Feed", selectedIcon, icon)
        }
    }
}
