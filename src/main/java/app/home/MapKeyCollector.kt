/*
 * Turns each map that arrives into the value stored under `key`, then forwards that value.
 */
package app.home

import kotlinx.coroutines.flow.FlowCollector

internal class MapKeyCollector(private val upstream: FlowCollector<Any?>, private val key: String) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A value that is null or not a HashMap makes the cast throw. A key that is not present
        // forwards null.
        @Suppress("UNCHECKED_CAST")
        val key = (value as HashMap<Any, Any?>).get(key)
        upstream.emit(key)
    }
}
