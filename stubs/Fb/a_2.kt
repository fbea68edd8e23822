// Outlined kotlinx.coroutines helpers under an obfuscated name (Fb.a_2): b is CoroutineScope(context).
package Fb

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

object a_2 {
    @JvmStatic fun b(context: CoroutineContext): CoroutineScope = CoroutineScope(context)
}
