package app.profile.image

// Maps a list position to the mapper's result for the item at that position.
class IndexedItemMapper(
    val mapper: Function1<Any?, Any?>,
    val items: List<Any?>
) : Function1<Int, Any?> {
    /**
     * Throws IndexOutOfBoundsException when position falls outside items.
     */
    override fun invoke(position: Int): Any? {
        val index = position
        val item = items[index]
        return mapper.invoke(item)
    }
}
