/*
 * Forwards only Boolean values to the wrapped collector and drops every other value, null
 * included.
 */
package app.feed6

import kotlinx.coroutines.flow.FlowCollector

internal class BooleanFilterCollector(private val delegate: FlowCollector<Any>) : FlowCollector<Any?> {

    override suspend infix fun emit(value: Any?) {
        if (value is Boolean) {
            delegate.emit(value)
        }
    }

}
