/*
 * Used by UnblockUserSuspendAction to forward results: it emits an Ok as it is and wraps an Err in
 * another Err.
 */
package app.user

import kotlinx.coroutines.flow.FlowCollector
import result.Err
import result.Ok
import result.Result

class UnblockUserResultHandler2(private val collector: FlowCollector<Result<*>>) : suspend (Result<*>) -> Unit {

    override suspend fun invoke(it: Result<*>) {
        when (it) {
            is Ok -> collector.emit(it)
            is Err -> collector.emit(Err(it))
        }
    }
}
