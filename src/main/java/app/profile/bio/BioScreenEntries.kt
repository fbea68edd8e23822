package app.profile.bio

import androidx.compose.runtime.Composer
import app.ui.components.TopBar
import cafe.adriel.voyager.navigator.Navigator

/** The compiled form's top bar (ComposeContentLambda kind 20), titled "Bio" as the screen's. */
fun BioScreen.ScreenContent(changed: Int, composer: Composer, navigator: Navigator, isDarkTheme: Boolean) =
    TopBar(isDarkTheme, navigator, "Bio")
