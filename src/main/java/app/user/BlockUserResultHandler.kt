/*
 * Forwards each Result to a flow collector: an Ok is emitted unchanged, while an Err is wrapped as
 * the payload of a new Err.
 */
package app.user

import kotlinx.coroutines.flow.FlowCollector
import result.Err
import result.Ok
import result.Result

class BlockUserResultHandler(private val collector: FlowCollector<Result<*>>) : suspend (Result<*>) -> Unit {

    override suspend fun invoke(it: Result<*>) {
        when (it) {
            is Ok -> collector.emit(it)
            is Err -> collector.emit(Err(it))
        }
    }
}
