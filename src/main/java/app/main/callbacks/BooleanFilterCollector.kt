/*
 * Passes only Boolean values on to the wrapped collector, dropping every other value, null
 * included.
 */
package app.main.callbacks

import kotlinx.coroutines.flow.FlowCollector

class BooleanFilterCollector(
    private val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is Boolean) {
            collector.emit(value)
        }
    }
}
