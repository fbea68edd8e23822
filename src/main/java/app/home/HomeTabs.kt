/*
 * Names the home tabs and their order, and holds the one tab navigator slot that NavigateOnEffect
 * reads. Composable extensions read each tab's options and icons from its createExecutor() result.
 */
package app.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import app.feed7.ChatTab
import app.feed7.FeedTab
import app.feed7.ProfileTab
import app.feed7.ScaffoldTab
import app.feed7.SecondTab
import app.sync2.BaseTabOptions
import app.sync2.HomeTabNavigator
import app.sync2.SyncItem

/** The home screen's bottom tabs, in the bar's order (by their options' indexes), the feed first. */
object HomeTabs {
    val initialTab: SyncItem get() = FeedTab

    /**
     * Builds a new list on every read, always in the order feed, second, scaffold, chat, profile.
     */
    val all: List<SyncItem> get() = listOf(FeedTab, SecondTab, ScaffoldTab, ChatTab, ProfileTab)

    /** The tab navigator of the home screen that shows, which a push's route switches (NavigateOnEffect). */
    var navigator: HomeTabNavigator? = null
}

/** A tab's options (index, title, icons), as the home screen's bar reads them. */
val SyncItem.options: BaseTabOptions
    @Composable get() = createExecutor()

/** A tab's two icons, shown selected or not. */
class TabIcons(val selected: Painter, val unselected: Painter)

val SyncItem.icons: TabIcons
    /**
     * Both icons come from a single createExecutor() call.
     */
    @Composable get() = createExecutor().let { TabIcons(it.selectedIcon, it.unselectedIcon) }
