package app.accountsettings

import kotlinx.coroutines.flow.FlowCollector

// Passes only non-null values on to the wrapped collector.
internal class DelegatingCollector(private val delegate: FlowCollector<Any>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A null value is dropped, not forwarded, and the delegate is never called for it.
        value?.let { delegate.emit(it) }
    }
}
