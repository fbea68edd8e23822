// Stand-in for the Compose runtime's composable lambdas (androidx.compose.runtime.internal): a
// compiled-form block (taking composer and changed flags last) that source-form callers can also
// call with their own arguments only; the composer then is the one composing.
package androidx.compose.runtime.internal

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

@Suppress("UNCHECKED_CAST")
open class ComposableLambda(val key: Int, val tracked: Boolean, var block: Any) :
    Function0<Unit>, Function1<Any?, Unit>, Function2<Any?, Any?, Unit>, Function3<Any?, Any?, Any?, Unit>,
    Function4<Any?, Any?, Any?, Any?, Unit>, Function5<Any?, Any?, Any?, Any?, Any?, Unit> {

    fun update(block: Any) { this.block = block }

    /** Calls the block with [args], adding the composer and flags unless the caller gave them. */
    private fun call(vararg args: Any?) {
        val given = args.size >= 2 && args[args.size - 2] is Composer && args.last() is Int
        // In the Compose runtime a composable lambda is always called with the composer and
        // changed flags as its last two arguments. This stub appends the current composer and 0
        // when they are missing, so a call with n arguments reaches a block that takes n+2.
        val full = if (given) args.toList() else args.toList() + listOf(currentComposer, 0)
        val b = block
        when (full.size) {
            2 -> (b as Function2<Any?, Any?, Any?>)(full[0], full[1])
            3 -> (b as Function3<Any?, Any?, Any?, Any?>)(full[0], full[1], full[2])
            4 -> (b as Function4<Any?, Any?, Any?, Any?, Any?>)(full[0], full[1], full[2], full[3])
            5 -> (b as Function5<Any?, Any?, Any?, Any?, Any?, Any?>)(full[0], full[1], full[2], full[3], full[4])
            6 -> (b as Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?>)(full[0], full[1], full[2], full[3], full[4], full[5])
            else -> error("no composable lambda of ${full.size} arguments")
        }
    }

    override fun invoke() = call()
    override fun invoke(p1: Any?) = call(p1)
    override fun invoke(p1: Any?, p2: Any?) = call(p1, p2)
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) = call(p1, p2, p3)
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) = call(p1, p2, p3, p4)
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?) = call(p1, p2, p3, p4, p5)
}
/** The same, under the readable name that some Java files construct. */
class ComposableLambdaImpl(key: Int, tracked: Boolean, block: Any) : e0.a_2(key, tracked, block)

/** Made under its obfuscated name, [e0.a_2], which the compiled form casts to. */
fun composableLambdaInstance(key: Int, tracked: Boolean, block: Any): ComposableLambda = e0.a_2(key, tracked, block)

/** The lambda kept in this position of the screen, its block brought up to date. */
fun composableLambda(composer: Composer, key: Int, tracked: Boolean, block: Any): ComposableLambda {
    composer.startReplaceGroup(key)
    val kept = composer.rememberedValue()
    val lambda = if (kept === Composer.Empty) e0.a_2(key, tracked, block).also { composer.updateRememberedValue(it) }
    else (kept as ComposableLambda).also { it.update(block) }
    composer.endReplaceGroup()
    return lambda
}

fun rememberComposableLambda(key: Int, tracked: Boolean, block: Any, composer: Composer): ComposableLambda =
    composableLambda(composer, key, tracked, block)

/** The same, as the compiled form calls it with the key, the composer and the block (tracked). */
fun rememberComposableLambda(key: Int, composer: Composer, block: Any): ComposableLambda =
    composableLambda(composer, key, true, block)
