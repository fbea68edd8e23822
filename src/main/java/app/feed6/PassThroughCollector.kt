/*
 * Forwards each non-null value to next, in order, and drops nulls.
 */
package app.feed6

import kotlinx.coroutines.flow.FlowCollector

class PassThroughCollector(val next: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value != null) {
            next.emit(value)
        }
    }
}
