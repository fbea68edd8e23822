package app.feed6

// Reads the item at the index; every item has a null content type
internal class FeedItemKey<T>(private val keys: List<T>) : (Int) -> Any? {
    /**
     * Indexing the list throws for an index out of range, even though the result is discarded.
     */
    override fun invoke(index: Int): Any? {
        keys[index]
        return null
    }
}
