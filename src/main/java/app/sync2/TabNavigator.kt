/*
 * TabScreen passes FeedTab and a content lambda to Z2.a; the lambda wraps its navigator in one
 * TabNavigatorHolder shared by variant, then handler. TabNavigator sets a holder's current tab to
 * the list's first.
 */
package app.sync2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import app.effects.ConfigChangeEffect
import app.feed7.FeedTab
import cafe.adriel.voyager.navigator.tab.Tab

/**
 * Reading it with no provider above throws IllegalStateException.
 */
val LocalNavigator: ProvidableCompositionLocal<TabNavigatorHolder> = staticCompositionLocalOf { error("No CurrentTab provided") }

@Composable
fun TabNavigator(
    navigator: TabNavigatorHolder,
    list: List<Tab>
) {
    ConfigChangeEffect(Unit) {
        // first() throws NoSuchElementException on an empty list.
        navigator.setCurrentTab(list.first())
    }
}

@Composable
fun TabScreen(
    enabled: Boolean = false,
    variant: @Composable (TabNavigatorHolder) -> Unit,
    state: String = Z2.c(),
    handler: @Composable (TabNavigatorHolder) -> Unit,
) {
    val item = FeedTab
    Z2.a(
        item,
        Z2.b_2(enabled, false),
        null,
        state,
    ) { screenNavigator ->
        val tabNavigator = TabNavigatorHolder(screenNavigator)
        variant(tabNavigator)
        handler(tabNavigator)
    }
}
