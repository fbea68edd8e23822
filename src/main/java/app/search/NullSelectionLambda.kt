package app.search

/**
 * Singleton function that discards the value it gets and returns null.
 */
object NullSelectionLambda : Function1<Any?, Any?> {
    override fun invoke(value: Any?) = null
}
