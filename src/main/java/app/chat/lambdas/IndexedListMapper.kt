package app.chat.lambdas

/**
 * Maps an index to the mapper's result for the list item at that index.
 */
class IndexedListMapper(
    private val mapper: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    
    /**
     * An index outside the list range throws from the list lookup rather than returning null.
     */
    override fun invoke(index: Int): Any? {
        return mapper(items[index])
    }
}
