/*
 * Looks up items[p1] and returns mapper's result for it; an out-of-range index throws.
 */
package app.search

class IndexedItemAction(
    val mapper: (Any?) -> Any?,
    val items: List<Any?>,
) : Function1<Int, Any?> {
    override fun invoke(p1: Int): Any? {
        val item = items[p1]
        return mapper(item)
    }
}
