package data

import app.account2.RetryOptions

// The request flows' retry rule (RetryOptions) under the names the sign-out lambda's merged copies
// of it carry, each built as (arity, kind, completion).

/** RetryOptions, as AccountCleanupLambda names its retry. */
typealias LoginContinuation = RetryOptions

/** RetryOptions, as AccountCleanupLambda names the further retry it passes the flow through. */
typealias BufferOptions = RetryOptions
