/*
 * Forwards Results the same way as ResultStateEmitter, for SettingsListFlow: an Err goes
 * downstream unchanged, an Ok is wrapped in another Ok, and any other Result subtype throws.
 */
package app.interest.flow

import kotlinx.coroutines.flow.FlowCollector
import result.Err
import result.Ok
import result.Result

class ResultStatusEmitter(
    private val downstream: FlowCollector<Any?>,
) {
    suspend fun emit(result: Result<*>) {
        when (result) {
            is Err<*> -> downstream.emit(result)
            is Ok<*> -> downstream.emit(Ok(result))
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
