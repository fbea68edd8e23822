/*
 * A singleton index function that ignores its argument and returns null.
 */
package app.feed5

object ReturnNull : Function1<Int, Any?> {
    override fun invoke(p1: Int): Any? {
        return null
    }
}
