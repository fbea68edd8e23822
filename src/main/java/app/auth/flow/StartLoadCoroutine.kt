/*
 * Reduces the owner's state with FlagCopier(true, 0), the counterpart of ErrorHandlerCoroutine's
 * false.
 */
package app.auth.flow

import kotlinx.coroutines.flow.FlowCollector

class StartLoadCoroutine(private val owner: IceBreakersViewModel) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(emitter: FlowCollector<Any?>) {
        owner.reduceState(FlagCopier(true, 0))
    }
}
