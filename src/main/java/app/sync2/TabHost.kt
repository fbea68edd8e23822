package app.sync2

import androidx.compose.runtime.Composable
import cafe.adriel.voyager.navigator.tab.Tab

/** The home screen's tab navigator is the tab navigator's holder. */
typealias HomeTabNavigator = TabNavigatorHolder

/**
 * Voyager's tab navigator as the home screen opens it: a navigator showing [tab] first (the
 * dispose behaviour, disposable and key as given), whose content gets its holder (kept in HomeTabs
 * for the routes that switch the tab).
 */
@Composable
fun TabHost(
    disposeNestedNavigators: Boolean,
    tab: Tab,
    tabDisposable: Any?,
    content: @Composable (HomeTabNavigator) -> Unit,
) = Z2.a(tab, Z2.b_2(disposeNestedNavigators, false), tabDisposable, Z2.c()) { navigator ->
    content(TabNavigatorHolder(navigator).also { app.home.HomeTabs.navigator = it })
}
