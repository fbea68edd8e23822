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
