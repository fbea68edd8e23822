// Obfuscated names of kotlinx.coroutines.flow operators, for the Kotlin files that use them. The
// decompiled code calls the operators' flow classes by their constructors and hands in its own
// lambda classes, so each takes its arguments untyped and hands them to the real operator.
@file:Suppress("UNCHECKED_CAST")

package Jh

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.retryWhen

/** A flow. */
typealias j_2 = Flow<Any?>

/** `flow(block)`. */
fun s0_2(block: Any): Flow<Any?> = flow(block as suspend FlowCollector<Any?>.() -> Unit)

/** `upstream.retryWhen(predicate)`. */
class C_2(upstream: Any, predicate: Any) : Flow<Any?> by (upstream as Flow<Any?>).retryWhen(
    predicate as suspend FlowCollector<Any?>.(Throwable, Long) -> Boolean,
)

/** `upstream.onStart(action)`. */
class A_2(action: Any, upstream: Any) : Flow<Any?> by (upstream as Flow<Any?>).onStart(
    action as suspend FlowCollector<Any?>.() -> Unit,
)

/** `upstream.onCompletion(action)`; `a` is collect. */
class y_2(upstream: Any, action: Any) : Flow<Any?> by (upstream as Flow<Any?>).onCompletion(
    action as suspend FlowCollector<Any?>.(Throwable?) -> Unit,
) {
    suspend fun a(collector: FlowCollector<Any?>) = collect(collector)
}

/** `upstream.onEach(action)`. */
class j0_2(upstream: Any, action: Any) : Flow<Any?> by (upstream as Flow<Any?>).onEach(
    action as suspend (Any?) -> Unit,
)

/** `v_2.e(flow)` collects the flow, doing nothing with its values. */
object v_2 {
    suspend fun e(flow: Any) = (flow as Flow<Any?>).collect()
}
