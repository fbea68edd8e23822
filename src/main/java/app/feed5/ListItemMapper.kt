/*
 * Maps an index to mapper(items[index]); an index out of range throws.
 */
package app.feed5

class ListItemMapper(
    val mapper: (Any?) -> Any?,
    val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = mapper(items[index])
}
