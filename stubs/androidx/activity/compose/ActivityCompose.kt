// Stand-in for androidx.activity's Compose helpers (setContent, BackHandler) on the stand-in UI
// runtime: setContent hosts the activity's composables; BackHandler takes back presses while shown.
package androidx.activity.compose

import android.app.Activity
import androidx.compose.runtime.BackCallback
import androidx.compose.runtime.ComposeHost
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember

/** Shows [content] as the activity's screen; a back press no composable takes finishes the activity. */
fun Activity.setContent(parent: Any? = null, content: () -> Unit) {
    // The parent argument is never read, unlike androidx's setContent, which composes under it.
    ComposeHost.active.filter { it.context === this }.forEach { it.dispose() }
    ComposeHost(this, content).onBackFallback = { finish() }
}

fun BackHandler(enabled: Boolean = true, onBack: () -> Unit) {
    val callback = remember { BackCallback(enabled, onBack) }
    callback.enabled = enabled
    callback.onBack = onBack
    Composer.current?.host?.backCallbacks?.add(callback)
}
