/*
 * Turns an index into the element at that index, passed through the mapper.
 */
package app.list

class IndexedItemMapper(
    private val mapper: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override operator fun invoke(index: Int): Any? {
        val item = items[index]
        return mapper(item)
    }
}
