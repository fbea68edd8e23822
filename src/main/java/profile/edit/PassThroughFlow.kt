package profile.edit

import kotlinx.coroutines.flow.FlowCollector

// Forwards only non-null values to the wrapped collector.
internal class PassThroughFlow(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Null values are dropped, so downstream never receives null.
        value?.let { downstream.emit(it) }
    }
}
