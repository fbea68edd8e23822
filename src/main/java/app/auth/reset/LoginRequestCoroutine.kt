/*
 * Runs the login request as a flow body. ResetPasswordWithCodeUseCase runs with the email and
 * password, FlowBuilders.build takes that flow together with ResetPasswordLambda(19), and
 * OutcomeSink passes each result on to the caller's collector.
 */
package app.auth.reset

import app.account2.ResetPasswordLambda
import app.account2.ResetPasswordRepository
import app.account2.ResetPasswordWithCodeUseCase
import flows.FlowBuilders
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import result.Result

class LoginRequestCoroutine(private val repository: LoginUseCase, private val email: String, private val password: String) : suspend (FlowCollector<Result<*>>) -> Unit {
    override suspend fun invoke(session: FlowCollector<Result<*>>) {
        // Throws ClassCastException unless the use case's source is a ResetPasswordRepository.
        val passwordRepository = repository.resetPasswordRepository as ResetPasswordRepository
        val results = FlowBuilders.build(flow { ResetPasswordWithCodeUseCase(passwordRepository, email, password)(this) }, ResetPasswordLambda(19))
        results.onEach(OutcomeSink(session)).collect()
    }
}
