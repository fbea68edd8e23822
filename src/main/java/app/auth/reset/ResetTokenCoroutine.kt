/*
 * Builds the flow that checks a reset code. ResetPasswordWithLimitUseCase runs with the
 * requester's repository, token and maxAttempts, FlowBuilders.build takes it with
 * ResetPasswordLambda(20), and ResultSink forwards each result to the session.
 */
package app.auth.reset

import app.account2.ResetPasswordLambda
import app.account2.ResetPasswordRepository
import app.account2.ResetPasswordWithLimitUseCase
import flows.FlowBuilders
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import result.Result

class ResetTokenCoroutine(private val repository: PasswordResetRequester, private val token: String, private val maxAttempts: Int) : suspend (FlowCollector<Result<*>>) -> Unit {
    override suspend fun invoke(session: FlowCollector<Result<*>>) {
        // Fails with ClassCastException unless the source is a ResetPasswordRepository.
        val passwordRepository = repository.resetPasswordRepository as ResetPasswordRepository
        val results = FlowBuilders.build(flow { ResetPasswordWithLimitUseCase(passwordRepository, token, maxAttempts)(this) }, ResetPasswordLambda(20))
        results.onEach(ResultSink(session)).collect()
    }
}
