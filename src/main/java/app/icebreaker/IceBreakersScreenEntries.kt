package app.icebreaker

import androidx.compose.runtime.Composer
import cafe.adriel.voyager.navigator.Navigator

/** The compiled form's top bar (ComposeContentLambda kind 1). */
fun IceBreakersScreen.ScreenContent(changed: Int, composer: Composer, navigator: Navigator, isDarkTheme: Boolean) =
    TopBar(navigator, isDarkTheme)
