package app.feed7

import app.analytics.ScreenResultProvider
import cafe.adriel.voyager.navigator.Navigator

// Forwards the boolean "tabClick" events of the view model to the tab's navigator.
internal suspend fun SecondTabClickEffect(viewModel: ScreenResultProvider, navigator: Navigator) {
    val repository = viewModel.events
    // Kind 1 must match the kind TabClickParam expects for the second tab.
    SecondTabClickFlags(SecondTabClickValues(repository, "tabClick")).collect(TabClickParam(navigator, 1))
}
