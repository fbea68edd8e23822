/*
 * Two home-screen effect handlers. TrackScreenEffect collects the tracker's map flow and copies
 * its "currentScreen" string into a Compose state. NavigateOnEffect sends a route on to
 * ResultEventCoroutine only after the route's tab is current on the shared HomeTabs.navigator.
 * When it switches tabs, it polls every 50 ms for up to 2000 ms for that tab's session to change.
 */
package app.home

import androidx.compose.runtime.MutableState
import app.analytics.ScreenResultProvider
import app.feed7.ChatTab
import app.feed7.FeedTab
import app.feed7.ProfileTab
import app.sync2.SyncItem
import cafe.adriel.voyager.navigator.Navigator
import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope

/** Keeps [currentScreen] on the screen the app last posted under "currentScreen" (the home screen's entry effect). */
class TrackScreenEffect(
    private val tracker: ScreenResultProvider,
    private val currentScreen: MutableState<String>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // This collect suspends for as long as the flow runs. A missing or non-String
        // "currentScreen" entry leaves the last value in place.
        tracker.currentScreen.collect { values ->
            val screen = values["currentScreen"]
            if (screen is String) currentScreen.value = screen
        }
    }
}

/**
 * The home screen's effects: a route to a post, a profile or a chat opens in its tab's navigator
 * (ResultEventCoroutine); [navigator] is the app's navigator the home screen stands in. The route's
 * tab (the one FeedRouteSuspendLambda names: feed, profile, chat) is shown first, so that its
 * navigator stands when the route is pushed: a tab not shown yet has none, and one shown again gets
 * a new one.
 */
class NavigateOnEffect(
    private val navigator: Navigator,
) : suspend (Any) -> Unit {
    override suspend fun invoke(effect: Any) {
        // Other effects are dropped. The when below has no else, so these three classes are the
        // only ScreenRoute kinds.
        if (effect !is ScreenRoute) return
        val tab: SyncItem = when (effect) {
            is OpenThreadScreen -> FeedTab
            is OpenProfileScreen -> ProfileTab
            is OpenMessageScreen -> ChatTab
        }
        val tabs = HomeTabs.navigator
        // If the home screen has no tab navigator, or the tab is already current, the route is
        // sent at once without waiting.
        if (tabs != null && tabs.current.key != tab.key) {
            // The session is taken before switching, so the loop compares by identity (===) and
            // waits for a new session, not the old one.
            val before = tab.getSession()
            tabs.current = tab
            var waited = 0
            // Waits at most 40 steps of 50 ms. For example, a session that appears after 120 ms
            // ends the loop at the check made when waited is 150.
            while (waited < 2000 && tab.getSession().let { it == null || it === before }) {
                delay(50)
                waited += 50
            }
        }
        // This is reached even when the wait times out.
        ResultEventCoroutine(effect)
    }
}
