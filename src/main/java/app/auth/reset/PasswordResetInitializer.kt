/*
 * Declares a class without a body whose constructor argument is not kept as a property.
 */
package app.auth.reset

import app.repository.ResetPasswordContract as ResetPasswordSource

class PasswordResetInitializer(resetPasswordRepository: ResetPasswordSource)
