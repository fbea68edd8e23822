/*
 * Function from a list index to a value: it reads items[index] and returns mapper's result for
 * that item.
 */
package app.chat.compose

class IndexedItemMapper(
    val mapper: (Any?) -> Any?,
    val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // An index outside 0 until items.size throws IndexOutOfBoundsException.
        val item = items[index]
        return mapper(item)
    }

}
