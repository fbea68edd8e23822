/*
 * Function object that ignores its argument and always returns null.
 */
package app.peldabex.ui

object NoOpIntentHandler : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = null

}
