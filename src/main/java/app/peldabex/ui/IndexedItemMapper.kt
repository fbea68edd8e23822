/*
 * Returns delegate(items[index]). An out-of-range index throws IndexOutOfBoundsException.
 */
package app.peldabex.ui

class IndexedItemMapper(
    private val delegate: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        val itemKey = items[index]
        return delegate(itemKey)
    }

}
