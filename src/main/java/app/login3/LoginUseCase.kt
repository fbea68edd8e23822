/*
 * Runs sign-in as a cold flow: nothing happens until the returned flow is collected, and each
 * collection starts a new sign-in.
 */
package app.login3

import app.account.ErrorContinuation
import app.account2.LoginRepository
import app.domain.LoginSource
import app.account2.SignInCoroutine
import app.auth.reset.ResultSinkLambda
import flows.FlowBuilders
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import result.Result

/**
 * Signs in with e-mail and password: the sign-in call (SignInCoroutine, which stores the session),
 * retried on IO failures; an Err passes through and an Ok arrives wrapped in a further Ok, as
 * OnboardingFlow unwraps it. The cast throws unless the source is a LoginRepository.
 */
class LoginUseCase(val loginRepository: LoginSource) {
    fun login(email: String, password: String): Flow<Result<*>> = flow {
        // FlowBuilders builds the inner flow with ErrorContinuation(0), and it is collected to the
        // end. ResultSinkLambda forwards every value it yields to the outer flow's collector.
        FlowBuilders.build(flow { SignInCoroutine(loginRepository as LoginRepository, email, password)(this) }, ErrorContinuation(0))
            .onEach(ResultSinkLambda(this))
            .collect()
    }
}
