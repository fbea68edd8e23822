// Stand-in: Voyager's screen lifecycle owner under the names app/effects uses (Interest, ActivityHolder):
// what a screen provides before its content and releases when it is disposed.
package app.effects

import android.app.Activity
import androidx.compose.runtime.Composable
import app.screen.Screen

interface Interest {
    /** Releases what is held for the screen. */
    fun onDispose(screen: Screen)

    /** Shows the content, with the saveable-state provider at hand. */
    @Composable
    fun invoke(
        provideContent: @Composable (String, @Composable () -> Unit) -> Unit,
        content: @Composable () -> Unit,
    )
}

/** The activity a config-aware effect checks for a configuration change (null if none). */
class ActivityHolder(val activity: Activity?)
