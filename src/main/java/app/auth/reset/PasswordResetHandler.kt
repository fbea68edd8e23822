package app.auth.reset

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import result.Result
import app.repository.ResetPasswordContract as ResetPasswordSource
import result.okValueOrThrow

/**
 * Exposes its source so ResetRequestCoroutine can read it.
 */
class PasswordResetHandler(val resetPasswordRepository: ResetPasswordSource) {
    /** Asks for a password-reset code for [email]; an Err fails the flow with its error (a server error keeps its message). */
    operator fun invoke(email: String): Flow<Any?> =
        flow<Result<*>> { ResetRequestCoroutine(this@PasswordResetHandler, email)(this) }
            .map { it.okValueOrThrow() }
}
