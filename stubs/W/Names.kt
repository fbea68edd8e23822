// The Compose runtime's readable names under the obfuscated package W, which some imports use,
// and its composition locals and effects under their obfuscated names.
package W

import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.CoroutineScope

/** The composer, under the readable name in W (the stand-in's composer is a [r_2], which is one). */
open class Composer : androidx.compose.runtime.Composer()

/** A composition local (q0_2) and a provided one (G1_2), as the compiled form names them. */
open class q0_2<T>(defaultFactory: () -> T) : androidx.compose.runtime.ProvidableCompositionLocal<T>(defaultFactory)
class G1_2<T>(defaultFactory: () -> T) : q0_2<T>(defaultFactory)

/** Effects: d is LaunchedEffect(key, block, composer). */
object S_2 {
    @JvmStatic fun d(composer: androidx.compose.runtime.Composer, key: Any?, block: Any) {
        @Suppress("UNCHECKED_CAST")
        LaunchedEffect(key, block = block as suspend CoroutineScope.() -> Unit)
    }
}


fun updateChangedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)

/** The composition local the compiled-form layouts read before their key hash (and drop): [a]. */
object s_2 {
    @JvmField val a: q0_2<Any?> = q0_2 { null }
}
