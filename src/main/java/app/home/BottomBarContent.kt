/*
 * Draws the bottom bar by passing five tabs to TabNavigator. Because it is an object with an
 * `operator invoke`, callers write `BottomBarContent(holder)` like a composable function. The
 * order of the list is the order the tabs are handed over.
 */
package app.home

import androidx.compose.runtime.Composable
import app.feed7.ChatTab
import app.feed7.FeedTab
import app.feed7.HomeTab
import app.feed7.ProfileTab
import app.feed7.SearchTab
import app.sync2.TabNavigator
import app.sync2.TabNavigatorHolder

object BottomBarContent {

    @Composable
    operator fun invoke(navigator: TabNavigatorHolder) {
        val items2 = listOf(
            FeedTab,
            SearchTab,
            HomeTab,
            ChatTab,
            ProfileTab,
        )
        // The holder supplied by the caller is passed through, so tab state is kept outside this
        // composable.
        TabNavigator(navigator, items2)
    }
}
