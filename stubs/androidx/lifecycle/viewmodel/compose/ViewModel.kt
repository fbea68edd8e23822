// Stand-in for lifecycle-viewmodel-compose's viewModel(factory): the view model is made by the
// factory once per screen (kept in the navigator's store for that screen while it is in the stack),
// or once per position where no navigator shows the screen, as koinViewModel keeps its own.
package androidx.lifecycle.viewmodel.compose

import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import cafe.adriel.voyager.navigator.LocalViewModelStore

inline fun <reified VM : ViewModel> viewModel(key: String? = null, factory: ViewModelProvider.Factory): VM {
    val store = LocalViewModelStore.current
    val make = { factory.create(VM::class.java) }
    return if (store != null) store.getOrPut("${VM::class.qualifiedName}:$key") { make() } as VM
    else remember(key) { make() }
}
