package app.account2

// The repository loaders' retry predicate (RetryOptions) under the other names the shrinker's
// merged copies of it carry, each built as (arity, kind, completion).

/** RetryOptions, as the account, friends and feed loaders name it. */
typealias UploadRequest = RetryOptions

/** RetryOptions, as the profile picture and gallery loaders name it. */
typealias ResumableLambda = RetryOptions
