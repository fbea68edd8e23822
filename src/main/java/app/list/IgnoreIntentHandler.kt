/*
 * Intent handler that ignores its argument and always returns null.
 */
package app.list

object IgnoreIntentHandler : (Any?) -> Any? {

    override operator fun invoke(intent: Any?): Any? = null
}
