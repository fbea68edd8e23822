// kotlin.coroutines' EmptyCoroutineContext under its obfuscated name (bg.k_2; u = the instance).
package bg

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object k_2 {
    @JvmField val u: CoroutineContext = EmptyCoroutineContext
}
