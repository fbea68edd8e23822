// Obfuscated names of kotlinx.coroutines.flow's collector, for the compiled-form Kotlin frames
// that call it with their own continuation: `k_2` is FlowCollector, `g(value, continuation)` its
// emit, `v_2.e(flow, continuation)` a collect that does nothing with the values. Each returns the
// suspension marker when the call suspends, as the compiled call does.
@file:Suppress("UNCHECKED_CAST")

package Jh

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

/** A flow collector. */
typealias k_2<T> = FlowCollector<T>

private val emitCall: suspend FlowCollector<Any?>.(Any?) -> Unit = { emit(it) }

private val collectCall: suspend (Flow<Any?>) -> Unit = { it.collect() }

/** `emit(value)`, called with the caller's continuation. */
fun <T> FlowCollector<T>.g(value: T, continuation: Continuation<*>): Any? =
    (emitCall as Function3<FlowCollector<Any?>, Any?, Continuation<*>, Any?>)(this as FlowCollector<Any?>, value, continuation)

/** `collect()` of the flow, called with the caller's continuation. */
fun v_2.e(flow: Any, continuation: Continuation<*>): Any? =
    (collectCall as Function2<Flow<Any?>, Continuation<*>, Any?>)(flow as Flow<Any?>, continuation)
