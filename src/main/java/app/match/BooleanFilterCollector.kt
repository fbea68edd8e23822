package app.match

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that filters for Boolean values only.
 */
class BooleanFilterCollector(
    private val upstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Values that are not Boolean, including null, are dropped without any error.
        if (value is Boolean) {
            upstream.emit(value)
        }
    }
}
