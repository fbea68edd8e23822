/*
 * A flow body that forwards every value from the repository's ice-breaker query to the collector,
 * so the outer flow emits exactly what that query emits, in order.
 */
package usecase

import app.data.AuthRepository
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * The ice-breaker list's flow body (CollectFlowCoroutine wraps it in flow { }): everything the
 * repository's prompt query emits. The context is the compiled lambda's completion, unused.
 */
class AuthRepositoryFlow(
    private val operation: AuthRepository,
    context: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emitAll(operation.fetchIceBreakersByQuestions())
    }
}
