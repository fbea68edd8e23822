/*
 * Emits each value's HashMap entry for key, or null if absent; null or non-map values fail the
 * cast.
 */
package app.feed6

import kotlinx.coroutines.flow.FlowCollector

class MapKeyLookup(val next: FlowCollector<Any?>, val key: String) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val data = value as HashMap<Any?, Any?>
        val result = data.get(this.key)
        next.emit(result)
    }
}
