// Stand-in for koin-compose (org.koin.compose) on the real koin-core: injects from the started
// Koin, once per position in the screen.
package org.koin.compose

import androidx.compose.runtime.remember
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

fun getKoin(): Koin = GlobalContext.get()

/**
 * Resolves from the global Koin, not koin-compose's composition-local scope.
 */
inline fun <reified T : Any> koinInject(qualifier: Qualifier? = null, noinline parameters: ParametersDefinition? = null): T =
    remember(qualifier) { getKoin().get(T::class, qualifier, parameters) }
