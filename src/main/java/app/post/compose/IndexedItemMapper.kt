/*
 * Maps an index to mapper(items[index]); invalid indexes throw IndexOutOfBoundsException.
 */
package app.post.compose

private class IndexedItemMapper(
    private val mapper: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return mapper(item)
    }
}
