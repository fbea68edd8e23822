package app.search

/**
 * Stateless function object whose result is null for any input.
 */
object NullDismissLambda : Function1<Any?, Any?> {
    override fun invoke(value: Any?) = null
}
