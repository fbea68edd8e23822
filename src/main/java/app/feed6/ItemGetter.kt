/*
 * Reads items at index, throwing if out of range, then returns null.
 */
package app.feed6

import kotlin.jvm.internal.Lambda

class ItemGetter(val items: List<Any>) : Lambda<Any?>(1), (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
