/*
 * Runs the getIceBreakersListUseCase pipeline inside a coroutine. The use case is wrapped in
 * AuthRepositoryFlow and passed through s0_2 and C_2. StartLoadCoroutine is attached through A_2
 * and ErrorHandlerCoroutine through y_2. The result is collected into SuspendRouter with kind 0.
 */
package app.auth.flow

import Jh.A_2
import Jh.C_2
import Jh.s0_2
import Jh.y_2
import kotlinx.coroutines.CoroutineScope
import usecase.AuthRepositoryFlow
import app.account2.RetryOptions as AuthRetryPolicy

class CollectFlowCoroutine(private val owner: IceBreakersViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val raw =
            AuthRepositoryFlow(
                operation = owner.getIceBreakersListUseCase,
                context = null
            )

        val source = s0_2(raw)

        val retried = C_2(
            source,
            AuthRetryPolicy(3, 1, null)
        )

        val withLoading = A_2(StartLoadCoroutine(owner), retried)

        val safe = y_2(withLoading, ErrorHandlerCoroutine(owner))

        safe.collect(
            collector = SuspendRouter(target = owner, kind = 0)
        )
    }
}
