// Stand-in for Compose's composer under the obfuscated name that the decompiled lambdas cast to:
// the same object as androidx.compose.runtime.Composer, with the short member names they call.
package W

import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.RecomposeScope

class r_2 : Composer() {
    /** inserting: always false, as Composer.inserting */
    @JvmField var O: Boolean = false
    /** applier: always the expected one, see [f_2] */
    @JvmField val a: Any = f_2
    /** compound key hash */
    val P: Int get() = compoundKeyHash

    fun g(value: Any?) = changed(value)
    fun d(value: Float) = changed(value)
    fun e(value: Int) = changed(value)
    fun f(value: Long) = changed(value)
    fun h(value: Boolean) = changed(value)
    fun i(value: Any?) = changedInstance(value)
    fun G() = skipping
    fun V() = skipToGroupEnd()
    fun Q(): Any? = rememberedValue()
    fun l0(value: Any?) = updateRememberedValue(value)
    fun b0(key: Int) = startReplaceGroup(key)
    fun c0(key: Int) = startReplaceableGroup(key)
    fun d0(key: Int): r_2 { startRestartGroup(key); return this }
    /**
     * Always null in this stub, so a restart lambda is never set; Compose's endRestartGroup can
     * return a scope to take one.
     */
    fun w(): L0_2? { endRestartGroup(); return null }
    fun s(isNode: Boolean) = end(isNode)
    fun X() = startDefaults()
    fun E() = defaultsInvalid
    fun t() = endDefaults()
    fun <T> l(local: CompositionLocal<T>): T = consume(local)
    fun n(): Any = currentCompositionLocalMap
    fun f0() = startReusableNode()
    fun m(factory: Any?) {}
    fun o0() = useNode()
}

/** The applier the compiled form checks the composer's for. */
object f_2 : androidx.compose.runtime.Applier<Any?>

/** The recompose scope that endRestartGroup hands back; [d] is the restart lambda. */
class L0_2 : RecomposeScope() {
    @JvmField var d: Any? = null
}

/** Composer's Empty, the mark of a slot never written. */
object n_2 {
    @JvmField val a: Any = androidx.compose.runtime.Composer.Empty
}
