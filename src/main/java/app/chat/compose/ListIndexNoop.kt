/*
 * Reads items[index], so a bad index throws, then always returns null.
 */
package app.chat.compose

class ListIndexNoop(private val items: List<Any?>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
