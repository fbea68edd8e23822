package app.feed7

import app.analytics.ScreenResultProvider
import cafe.adriel.voyager.navigator.Navigator

// Forwards the boolean "tabClick" events of the view model to the tab's navigator.
internal suspend fun HomeTabClickEffect(viewModel: ScreenResultProvider, navigator: Navigator) {
    val repository = viewModel.events
    // Kind 0 routes clicks to the home tab's handler; it must match the kind used by
    // TabSlideTransition.
    HomeTabClickFlags(HomeTabClickValues(repository, "tabClick")).collect(TabClickParam(navigator, 0))
}
