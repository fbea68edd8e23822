/*
 * Exposes login as a cold flow whose body is LoginRequestCoroutine; retryWhen re-runs the whole
 * body whenever ErrorContinuation(10) accepts a failure.
 */
package app.auth.reset

import app.account.ErrorContinuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retryWhen
import result.Result
import app.repository.ResetPasswordContract as ResetPasswordSource

class LoginUseCase(val resetPasswordRepository: ResetPasswordSource) {
    fun login(email: String, password: String): Flow<Result<*>> = flow(LoginRequestCoroutine(this, email, password)).retryWhen(ErrorContinuation(10))
}
