// Stand-in for koin-androidx-compose's koinViewModel on the real koin-core: the view model is made
// by its Koin definition once per position in the screen, and kept while the screen stays.
package org.koin.androidx.compose

import androidx.compose.runtime.remember
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

inline fun <reified T : Any> koinViewModel(
    qualifier: Qualifier? = null,
    key: String? = null,
    noinline parameters: ParametersDefinition? = null,
): T = remember(qualifier, key) { GlobalContext.get().get(T::class, qualifier, parameters) }
