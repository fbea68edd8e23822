package app.auth.reset

import app.repository.ResetPasswordContract as ResetPasswordSource

/**
 * Exposes its source so ResetTokenCoroutine can read it.
 */
class PasswordResetRequester(val resetPasswordRepository: ResetPasswordSource)
