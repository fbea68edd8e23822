/*
 * Casts each emitted value to HashMap and emits its entry for key downstream, or null when that
 * entry is absent.
 */
package app.feed7

import kotlinx.coroutines.flow.FlowCollector

internal class MapValueCollector(
    private val source: FlowCollector<Any?>,
    private val key: String
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val resolved = (value as HashMap<*, *>)[key]
        source.emit(resolved)
    }
}
