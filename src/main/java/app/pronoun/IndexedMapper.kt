package app.pronoun

// Looks up the item at the given index and passes it to the wrapped function.
class IndexedMapper(
    private val transform: (Any?) -> Any?,
    private val kind: List<Any?>,
) : (Int) -> Any? {
    /**
     * Throws IndexOutOfBoundsException for an index outside the list.
     */
    override fun invoke(p1: Int): Any? {
        return transform(kind[p1])
    }
}
