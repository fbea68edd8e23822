// Jh: kotlinx.coroutines.flow's FlowCollector.emit under its obfuscated name `g`, as the Kotlin
// relays call it without a continuation of their own (Collectors.kt has the compiled form).
package Jh

import kotlinx.coroutines.flow.FlowCollector

/** `emit(value)`. */
suspend fun <T> FlowCollector<T>.g(value: T) = emit(value)
