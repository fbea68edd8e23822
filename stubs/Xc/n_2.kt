// Stands for a shrinker-merged facade of Kotlin and kotlinx helpers (obfuscated Xc.n_2); only the
// member the build calls: E0(context, other) = CoroutineContext.plus.
package Xc

import kotlin.coroutines.CoroutineContext

object n_2 {
    @JvmStatic
    fun E0(context: CoroutineContext, other: CoroutineContext): CoroutineContext = context + other
}
