/*
 * Each emitted value is cast to Result, and whether it is an Err picks the reducer kinds, which
 * are applied through viewModel.update; emit only forwards to handle.
 */
package app.notification

import app.auth.flow.StateReducer
import kotlinx.coroutines.flow.FlowCollector
import result.Err
import result.Result

/**
 * Collects one notification request's results into the screen state through the shared reducer
 * StateReducer: [mode] 1 is a page of read notifications (kinds 9 and 10), 2 a page of unread ones
 * (11, then 12 for the unread ids and 13 for the page), any other mode a mark-as-read reply, whose
 * error alone changes the state (14).
 */
class StateCollector(val viewModel: NotificationsViewModel, val mode: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        handle(value)
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun handle(value: Any?) {
        // A value that is not a Result throws ClassCastException here.
        val result = value as Result<Any?>
        val failed = result is Err<*>
        when (mode) {
            1 -> viewModel.update(StateReducer(result, if (failed) 9 else 10))
            2 -> if (failed) {
                viewModel.update(StateReducer(result, 11))
            } else {
                viewModel.update(StateReducer(result, 12))
                // Both updates get the same result, in this order, so kind 13 works on the state
                // kind 12 already produced.
                viewModel.update(StateReducer(result, 13))
            }
            else -> if (failed) viewModel.update(StateReducer(result, 14))
        }
    }
}
