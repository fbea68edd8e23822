/*
 * Runs the side action on each value, then passes that same value to the delegate collector.
 */
package app.flow2

import kotlinx.coroutines.flow.FlowCollector

class ActionFlowCollector<T>(
    val delegate: FlowCollector<T>,
    val action: suspend (T) -> Unit
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        action(value)
        delegate.emit(value)
    }
}
