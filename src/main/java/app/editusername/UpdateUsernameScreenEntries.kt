package app.editusername

import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import cafe.adriel.voyager.navigator.Navigator

/** The compiled form's call with its view model (ComposeScreenLambda's last kind): the screen's body over the view model's state. */
fun UpdateUsernameScreen.Content(isDarkMode: Boolean, navigator: Navigator, viewModel: EditUserNameViewModel, composer: Composer, changed: Int) =
    Content(
        isDarkMode = isDarkMode,
        navigator = navigator,
        screenState = viewModel.state.collectAsState().value,
        sendIntent = viewModel::sendIntent,
    )
