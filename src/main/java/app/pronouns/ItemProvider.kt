package app.pronouns

// Maps an index to the content type of the item at that index.
class ItemProvider(
    private val contentType: (Any?) -> Any?,
    private val list: List<*>,
) : (Int) -> Any? {
    /**
     * Throws IndexOutOfBoundsException if the index is outside the list, so count must match the
     * list size.
     */
    override fun invoke(index: Int): Any? = contentType(list[index])
}
