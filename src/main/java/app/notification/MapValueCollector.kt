/*
 * Forwards the fixed key's entry from each emitted HashMap (null if the key is absent); any
 * non-HashMap value throws.
 */
package app.notification

import kotlinx.coroutines.flow.FlowCollector

class MapValueCollector(val delegate: FlowCollector<Any?>, val key: String) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val mapped = (value as HashMap<*, *>).get(key)
        delegate.emit(mapped)
    }
}
