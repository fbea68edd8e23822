/*
 * Returns the result of transform on the list item at a given index; out-of-range indexes throw.
 */
package app.search

class IndexedItemMapper(
    private val transform: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return transform(items[index])
    }
}
