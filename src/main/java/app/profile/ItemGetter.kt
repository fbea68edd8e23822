/*
 * Reads the entry at the given index; the index must be in range.
 */
package app.profile

class ItemGetter(private val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return null
    }
}
