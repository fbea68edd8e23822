package app.auth.reset

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import result.Result
import app.repository.ResetPasswordContract as ResetPasswordSource
import result.okValueOrThrow

/**
 * Exposes its source so ResetTokenCoroutine can read it.
 */
class PasswordResetRequester(val resetPasswordRepository: ResetPasswordSource) {
    /** Checks the reset [code] sent to [email]; an Err fails the flow with its error (a server error keeps its message). */
    operator fun invoke(email: String, code: Int): Flow<Any?> =
        flow<Result<*>> { ResetTokenCoroutine(this@PasswordResetRequester, email, code)(this) }
            .map { it.okValueOrThrow() }
}
