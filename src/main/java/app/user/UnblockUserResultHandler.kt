/*
 * Used by BlockUserFlowAction to forward list results: an Ok is emitted unchanged, and an Err is
 * emitted wrapped in a new Err.
 */
package app.user

import kotlinx.coroutines.flow.FlowCollector
import result.Err
import result.Ok
import result.Result

class UnblockUserResultHandler(private val collector: FlowCollector<Result<*>>) : suspend (Result<*>) -> Unit {

    override suspend fun invoke(it: Result<*>) {
        when (it) {
            is Ok -> collector.emit(it)
            is Err -> collector.emit(Err(it))
        }
    }
}
