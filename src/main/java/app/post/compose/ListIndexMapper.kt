package app.post.compose

/**
 * Mapea índices de LazyList a ítems de la lista y aplica transform.
 */
class ListIndexMapper(
    val transform: (Any?) -> Any?,
    val items: List<Any?>
) : (Int) -> Any? {
    /**
     * Throws IndexOutOfBoundsException when index is outside items; transform runs on every call,
     * so results are not cached.
     */
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return transform(item)
    }
}
