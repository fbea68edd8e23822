/*
 * A single shared function object that ignores its argument and returns null.
 */
package app.friends2

object NullResultFunction : (Any?) -> Any? {
    override fun invoke(unused: Any?): Nothing? {
        return null
    }
}
