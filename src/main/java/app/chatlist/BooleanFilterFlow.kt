/*
 * Forwards only Boolean values to the wrapped collector and silently drops every other emitted
 * value.
 */
package app.chatlist

import kotlinx.coroutines.flow.FlowCollector

class BooleanFilterFlow(val upstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is Boolean) {
            upstream.emit(value)
        }
    }
}
