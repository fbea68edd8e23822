package app.search

/**
 * Function object that ignores its argument and always returns null.
 */
object NullCallbackLambda : Function1<Any?, Any?> {
    override fun invoke(value: Any?) = null
}
