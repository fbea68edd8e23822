// Stand-in for koin-androidx-compose's koinViewModel on the real koin-core: the view model is made
// by its Koin definition once per screen (kept in the navigator's store for that screen while it is
// in the stack), or once per position where no navigator shows the screen.
package org.koin.androidx.compose

import androidx.compose.runtime.remember
import cafe.adriel.voyager.navigator.LocalViewModelStore
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

inline fun <reified T : Any> koinViewModel(
    qualifier: Qualifier? = null,
    viewModelStoreOwner: Any? = null,
    key: String? = null,
    noinline parameters: ParametersDefinition? = null,
): T {
    // viewModelStoreOwner is ignored, unlike Koin's koinViewModel, which keeps the view model in
    // that owner's store.
    val store = LocalViewModelStore.current
    val make = { GlobalContext.get().get<T>(T::class, qualifier, parameters) }
    return if (store != null) store.getOrPut("${T::class.qualifiedName}:$qualifier:$key") { make() } as T
    else remember(qualifier, key) { make() }
}
