/*
 * Builds the flow that requests a reset code. ResetPasswordUseCase runs with the handler's
 * repository and the email, FlowBuilders.build takes it with ResetPasswordLambda(18), and
 * ResultSinkLambda forwards each result to the session collector.
 */
package app.auth.reset

import app.account2.ResetPasswordLambda
import app.account2.ResetPasswordRepository
import app.account2.ResetPasswordUseCase
import flows.FlowBuilders
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import result.Result

class ResetRequestCoroutine(private val repository: PasswordResetHandler, private val email: String) : suspend (FlowCollector<Result<*>>) -> Unit {
    override suspend fun invoke(session: FlowCollector<Result<*>>) {
        // Fails with ClassCastException unless the source is a ResetPasswordRepository.
        val passwordRepository = repository.resetPasswordRepository as ResetPasswordRepository
        val results = FlowBuilders.build(flow { ResetPasswordUseCase(passwordRepository, email)(this) }, ResetPasswordLambda(18))
        results.onEach(ResultSinkLambda(session)).collect()
    }
}
