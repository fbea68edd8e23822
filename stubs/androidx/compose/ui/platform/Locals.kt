// Stand-in for Compose UI's platform locals (androidx.compose.ui.platform): the context is the
// host's, the rest are plain values.
package androidx.compose.ui.platform

import android.content.Context
import android.content.res.Configuration
import androidx.compose.runtime.Composer
import androidx.compose.runtime.staticCompositionLocalOf

val LocalContext = staticCompositionLocalOf<Context> { Composer.current?.host?.context ?: error("no context") }
val LocalConfiguration = staticCompositionLocalOf<Configuration> { LocalContext.current.resources.configuration }

interface SoftwareKeyboardController { fun show() {}; fun hide() {} }
val LocalSoftwareKeyboardController = staticCompositionLocalOf<SoftwareKeyboardController?> { object : SoftwareKeyboardController {} }

interface UriHandler { fun openUri(uri: String) }
val LocalUriHandler = staticCompositionLocalOf<UriHandler> {
    // This stub's openUri does nothing; Compose UI's handler starts an activity to view the uri.
    object : UriHandler { override fun openUri(uri: String) {} }
}

val LocalDensity = staticCompositionLocalOf { androidx.compose.ui.unit.Density(LocalContext.current.resources.displayMetrics.density) }

val LocalFocusManager = staticCompositionLocalOf<androidx.compose.ui.focus.FocusManager> { object : androidx.compose.ui.focus.FocusManager {} }
