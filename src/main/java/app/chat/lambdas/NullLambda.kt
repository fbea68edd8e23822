package app.chat.lambdas

/**
 * Function that ignores its argument and returns null.
 */
object NullLambda : (Any?) -> Any? {
    /**
     * The argument is never read, so every input gives null.
     */
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
