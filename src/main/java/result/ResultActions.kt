/*
 * Helpers for chaining on a Result: onSuccess and onFailure run a side effect for one branch and
 * return the same result unchanged, while okValueOrThrow unwraps an Ok or throws.
 */
package result

/** Runs [action] with the value when this is an Ok; returns this result either way. */
inline fun <V> Result<V>.onSuccess(action: (V) -> Unit): Result<V> {
    if (this is Ok) action(value)
    return this
}

/** Runs [action] with the error when this is an Err; returns this result either way. */
inline fun <V> Result<V>.onFailure(action: (Any?) -> Unit): Result<V> {
    if (this is Err) action(error)
    return this
}

/** The value of an Ok; an Err throws its error (a server error keeps its message), so a flow mapped through it fails on a refusal. */
fun Any?.okValueOrThrow(): Any? = (this as? Ok<*> ?: throw ((this as? Err<*>)?.error as? Throwable ?: IllegalStateException(toString()))).value
