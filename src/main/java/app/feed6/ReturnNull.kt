/*
 * A singleton function that ignores its argument and always returns null.
 */
package app.feed6

object ReturnNull : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return null
    }
}
