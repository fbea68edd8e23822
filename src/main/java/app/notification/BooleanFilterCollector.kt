/*
 * Forwards only Boolean values to the delegate collector and drops every other value.
 */
package app.notification

import kotlinx.coroutines.flow.FlowCollector

class BooleanFilterCollector(val delegate: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is Boolean) {
            delegate.emit(value)
        }
    }
}
