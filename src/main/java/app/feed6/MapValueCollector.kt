/*
 * For each emitted map, forwards the value stored under one fixed key; a missing key forwards
 * null.
 */
package app.feed6

import kotlinx.coroutines.flow.FlowCollector

internal class MapValueCollector(private val delegate: FlowCollector<Any?>, private val key: String) : FlowCollector<HashMap<String, Any?>> {
    override suspend infix fun emit(value: HashMap<String, Any?>) {
        delegate.emit((value.get(key)))
    }
}
