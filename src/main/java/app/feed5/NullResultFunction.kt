/*
 * A stateless function that ignores its argument and always returns null.
 */
package app.feed5

internal object NullResultFunction : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = null
}
