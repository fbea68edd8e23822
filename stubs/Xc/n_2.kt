// Stands for a shrinker-merged facade of Kotlin and kotlinx helpers (obfuscated Xc.n_2); only the
// member the build calls: E0(context, other) = CoroutineContext.plus.
package Xc

import kotlin.coroutines.CoroutineContext

object n_2 {
    @JvmStatic
    fun E0(context: CoroutineContext, other: CoroutineContext): CoroutineContext = context + other

    /** tween(duration, delay, easing) in its compiled form (bits of [defaults] mark the arguments left out). */
    @JvmStatic
    fun V0(durationMillis: Int, delayMillis: Int, easing: Any?, defaults: Int) =
        androidx.compose.animation.core.tween<Any?>(if (defaults and 1 != 0) 300 else durationMillis, if (defaults and 2 != 0) 0 else delayMillis, easing)
}
