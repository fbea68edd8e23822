/*
 * Casts each emitted value to a HashMap and forwards the entry stored under key, which may be
 * null.
 */
package app.chatlist

import kotlinx.coroutines.flow.FlowCollector

class MapValueFlow(val upstream: FlowCollector<Any?>, val key: String) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val map = value as HashMap<*, *>
        upstream.emit(map[key])
    }
}
