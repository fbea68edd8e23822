/*
 * On any error it reduces the owner's state with FlagCopier(false, 0), whatever the error was.
 */
package app.auth.flow

import kotlinx.coroutines.flow.FlowCollector

class ErrorHandlerCoroutine(private val owner: IceBreakersViewModel) : suspend (FlowCollector<Any?>, Throwable) -> Unit {
    override suspend fun invoke(emitter: FlowCollector<Any?>, error: Throwable) {
        owner.reduceState(FlagCopier(false, 0))
    }
}
