/*
 * Passes each non-null emitted value on to the wrapped collector and drops null values.
 */
package app.profile

import kotlinx.coroutines.flow.FlowCollector

class DelegatingCollector(
    private val delegate: FlowCollector<Any?>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value != null) {
            delegate.emit(value)
        }
    }
}
