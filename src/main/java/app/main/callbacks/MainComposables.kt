/*
 * The lambda ignores its navigator, composer and flag arguments and always draws CurrentScreen.
 */
package app.main.callbacks

import androidx.compose.runtime.Composer
import cafe.adriel.voyager.navigator.CurrentScreen
import cafe.adriel.voyager.navigator.Navigator

/** The root navigator's content: the screen on top of its stack. */
object MainComposables {
    val content: (Navigator, Composer, Int) -> Unit = { _, _, _ -> CurrentScreen() }
}
