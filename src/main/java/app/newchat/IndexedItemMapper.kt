package app.newchat

/**
 * Applies [mapper] to the item of [items] at the given index.
 */
class IndexedItemMapper(
    val mapper: (Any?) -> Any?,
    val items: List<Any?>,
) : (Any?) -> Any? {
    /**
     * The index must be a Number inside the bounds of items, or the cast or the list lookup
     * throws.
     */
    override fun invoke(index: Any?): Any? {
        val i = (index as Number).toInt()
        val item = items[i]
        return mapper(item)
    }
}
