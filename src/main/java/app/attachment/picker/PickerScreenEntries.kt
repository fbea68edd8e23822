/*
 * Shows the banner picker from the view model's state, with every intent going to sendIntent, and
 * then starts the side effects that navigate.
 */
package app.attachment.picker

import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import navigator.ScreenNavigator

/** The compiled form's entry with its navigator and view model (RouteLambda kind 17): the picker and its effects. */
fun PickerScreen.Content(navigator: ScreenNavigator, viewModel: BannerViewModel, composer: Composer, changed: Int) {
    // Reading value here makes each new state recompose the picker.
    val state = viewModel.state.collectAsState().value
    PickerContent(state = state, navigator = navigator, onIntent = viewModel::sendIntent)
    LaunchSideEffects(navigator, viewModel)
}
