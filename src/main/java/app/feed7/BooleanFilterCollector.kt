/*
 * Forwards Boolean values to the wrapped collector and drops null and every other type.
 */
package app.feed7

import kotlinx.coroutines.flow.FlowCollector

internal class BooleanFilterCollector(
    private val source: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is Boolean) source.emit(value)
    }
}
