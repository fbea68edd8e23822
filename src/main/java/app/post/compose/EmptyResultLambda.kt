/*
 * Shared function object that returns null whatever it is given.
 */
package app.post.compose

internal object EmptyResultLambda : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Nothing? = null
}
