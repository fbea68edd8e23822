/*
 * Emits each element of the iterable in order, and starts a new iteration on every collect.
 */
package app.flow2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IterableFlow(
    val iterable: Iterable<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        for (item in iterable) {
            collector.emit(item)
        }
    }
}
