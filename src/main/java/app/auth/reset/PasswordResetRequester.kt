package app.auth.reset

import passwordreset.ResetPasswordSource

/**
 * Exposes its source so ResetTokenCoroutine can read it.
 */
class PasswordResetRequester(val resetPasswordRepository: ResetPasswordSource)
