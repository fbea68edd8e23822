/*
 * Maps any input, null included, to null.
 */
package app.pronoun

object NullResultMapper : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = null
}
