/*
 * Wraps a collector so that only values of type Boolean reach it; all others are discarded.
 */
package app.feed7

import kotlinx.coroutines.flow.FlowCollector

internal class BooleanGateCollector(
    private val source: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is Boolean) source.emit(value)
    }
}
