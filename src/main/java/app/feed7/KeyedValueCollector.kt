/*
 * Forwards the entry under key from each emitted HashMap, or null if it is missing; any value that
 * is not a HashMap makes the cast throw.
 */
package app.feed7

import kotlinx.coroutines.flow.FlowCollector

internal class KeyedValueCollector(
    private val source: FlowCollector<Any?>,
    private val key: String
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val selected = (value as HashMap<*, *>)[key]
        source.emit(selected)
    }
}
