// Stand-in for lifecycle-viewmodel-compose's LocalViewModelStoreOwner on the stand-in UI runtime:
// the owner is the shown screen's view model store (see koinViewModel), or the host.
package androidx.lifecycle.viewmodel.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import cafe.adriel.voyager.navigator.LocalViewModelStore

val LocalViewModelStoreOwner: ProvidableCompositionLocal<Any?> =
    staticCompositionLocalOf { LocalViewModelStore.current ?: Composer.current?.host }
