/*
 * Wraps a downstream collector and reduces each successful page result to Ok(Unit), forwarding Err
 * values as they are.
 */
package app.feed

import kotlinx.coroutines.flow.FlowCollector
import result.Err
import result.Ok
import result.Result

/**
 * Relays one friend-request page result: success becomes Ok(Unit), as the list and page use cases
 * emit it; failures pass through unchanged.
 */
class FeedResultEmitter(private val downstream: FlowCollector<Any?>) : FlowCollector<Result<Any?>> {
    /**
     * The Ok's payload is dropped, so callers only learn that the call succeeded.
     */
    override suspend fun emit(value: Result<Any?>) {
        when (value) {
            is Ok -> downstream.emit(Ok(Unit))
            is Err -> downstream.emit(value)
        }
    }
}
