/*
 * Forwards only String values to the wrapped collector; null and every other type are dropped.
 */
package app.home

import kotlinx.coroutines.flow.FlowCollector

internal class StringFilterCollector(private val upstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is String){
            upstream.emit(value)
        }
    }
}
