package app.auth.reset

import app.repository.ResetPasswordContract as ResetPasswordSource

/**
 * Exposes its source so ResetRequestCoroutine can read it.
 */
class PasswordResetHandler(val resetPasswordRepository: ResetPasswordSource)
