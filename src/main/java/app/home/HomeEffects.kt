package app.home

import androidx.compose.runtime.MutableState
import app.analytics.ScreenResultProvider
import cafe.adriel.voyager.navigator.Navigator
import kotlinx.coroutines.CoroutineScope

/** Keeps [currentScreen] on the screen the app last posted under "currentScreen" (the home screen's entry effect). */
class TrackScreenEffect(
    private val tracker: ScreenResultProvider,
    private val currentScreen: MutableState<String>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        tracker.currentScreen.collect { values ->
            val screen = values["currentScreen"]
            if (screen is String) currentScreen.value = screen
        }
    }
}

/**
 * The home screen's effects: a route to a post, a profile or a chat opens in its tab's navigator
 * (ResultEventCoroutine); [navigator] is the app's navigator the home screen stands in.
 */
class NavigateOnEffect(
    private val navigator: Navigator,
) : suspend (Any) -> Unit {
    override suspend fun invoke(effect: Any) {
        if (effect is ScreenRoute) ResultEventCoroutine(effect)
    }
}
