package app.profile.image

/** Function that ignores its argument and always returns null. */
object NoOpIntentHandler : (Any?) -> Any? {
    /**
     * Ignores its argument and returns null for any input.
     */
    override fun invoke(value: Any?): Any? = null
}
