/*
 * Maps a list index to transform(items[index]); an out-of-range index throws
 * IndexOutOfBoundsException.
 */
package app.chat.compose

class IndexedListInvoker(
    private val transform: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return transform(item)
    }
}
