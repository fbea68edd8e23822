package app.match

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that emits the value stored under [key] in each received map.
 */
class MapValueCollector(
    private val upstream: FlowCollector<Any?>,
    private val key: String,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val map = value as HashMap<String, Any?>
        upstream.emit(map[key])
    }
}
