/*
 * Function that ignores its argument and always returns null, shared through one companion
 * instance.
 */
package app.newchat

class NullLambda : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = null

    companion object {
        val instance: NullLambda = NullLambda()
    }
}
