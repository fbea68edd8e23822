package app.auth.reset

import Jh.C_2
import app.account.ErrorContinuation
import kotlinx.coroutines.flow.flow
import app.repository.ResetPasswordContract as ResetPasswordSource

class LoginUseCase(val resetPasswordRepository: ResetPasswordSource) {
    /**
     * The flow is cold, so nothing runs until the returned value is collected.
     */
    fun login(email: String, password: String): C_2 = C_2(flow(LoginRequestCoroutine(this, email, password)), ErrorContinuation(10))
}
