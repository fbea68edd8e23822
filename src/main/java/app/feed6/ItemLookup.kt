/*
 * Returns transform applied to items[index]; an out-of-range index throws
 * IndexOutOfBoundsException.
 */
package app.feed6

class ItemLookup(
    private val transform: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return transform(item)
    }
}
