package app.feed7

import app.analytics.ScreenResultProvider
import cafe.adriel.voyager.navigator.Navigator

// Forwards the boolean "tabClick" events of the view model to the tab's navigator.
internal suspend fun ProfileTabClickEffect(viewModel: ScreenResultProvider, navigator: Navigator) {
    // The key "tabClick" must match the key the view model publishes, or no event reaches the
    // navigator.
    val repository = viewModel.events
    // Kind 4 selects the profile tab's handling in TabClickParam.
    ProfileTabClickFlags(ProfileTabClickValues(repository, "tabClick")).collect(TabClickParam(navigator, 4))
}
