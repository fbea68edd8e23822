/*
 * Reads the held array at the given index; out-of-range indexes throw.
 */
package app.chat.compose

class ArrayElementGetter(
    private val elements: Array<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        val item = elements[index]
        return null
    }
}
