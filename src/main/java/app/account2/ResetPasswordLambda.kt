package app.account2

import app.account.ErrorContinuation

/** The reset-password flows' retry rule (see [ErrorContinuation]). */
class ResetPasswordLambda(kind: Int) : ErrorContinuation(kind)
