// Stand-in for Voyager's screen lifecycle effect: runs onStarted when the screen is shown and
// onDisposed when it leaves.
package cafe.adriel.voyager.core.lifecycle

import androidx.compose.runtime.DisposableEffect
import cafe.adriel.voyager.core.screen.Screen

fun Screen.LifecycleEffect(onStarted: () -> Unit = {}, onDisposed: () -> Unit = {}) {
    DisposableEffect(key) { onStarted(); onDispose { onDisposed() } }
}
