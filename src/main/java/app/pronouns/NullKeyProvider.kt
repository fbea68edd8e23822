package app.pronouns

// Gives every list item the same (null) content type.
object NullKeyProvider : (Any?) -> Any? {
    /**
     * Returning null for every item puts all rows in one content type, so any row can be reused
     * for another.
     */
    override fun invoke(item: Any?): Any? = null
}
