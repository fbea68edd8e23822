/*
 * Single shared function object that ignores its argument and returns null.
 */
package app.feed5

internal object NullResultLambda : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Nothing? = null
}
