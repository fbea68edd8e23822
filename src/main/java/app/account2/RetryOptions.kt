package app.account2

import app.account.ErrorContinuation

/**
 * The repository flows' retry rule (see [ErrorContinuation]), under the compiled lambda's
 * constructor: the arity and the completion are the compiled lambda's.
 */
class RetryOptions(arity: Int, kind: Int, completion: Any?) : ErrorContinuation(kind)
