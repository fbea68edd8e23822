/*
 * A filtering stage that sits between a flow and the collector it wraps; `is Any` is false only
 * for null.
 */
package app.home

import kotlinx.coroutines.flow.FlowCollector

// Passes on only non-null values.
internal class CollectorForwarder(private val upstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is Any) {
            upstream.emit(value)
        }
    }
}
