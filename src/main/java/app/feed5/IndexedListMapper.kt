/*
 * Maps an index to the transformed list item; p1 must be a Number inside the list's bounds.
 */
package app.feed5

internal class IndexedListMapper(
    private val transform: (Any?) -> Any?,
    private val items: List<Any?>
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val idx = (p1 as Number).toInt()
        return transform(items[idx])
    }
}
