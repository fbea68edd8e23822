/*
 * Turns a list and a transform into an index function that returns transform(items[index]); an
 * index out of range throws.
 */
package app.friends2

internal class IndexedItemMapper(
    private val transform: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return transform(item)
    }
}
