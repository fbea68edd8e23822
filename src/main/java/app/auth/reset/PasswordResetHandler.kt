package app.auth.reset

import passwordreset.ResetPasswordSource

/**
 * Exposes its source so ResetRequestCoroutine can read it.
 */
class PasswordResetHandler(val resetPasswordRepository: ResetPasswordSource)
