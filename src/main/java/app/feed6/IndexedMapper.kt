/*
 * Returns mapper applied to the item at the given index of items.
 */
package app.feed6

import kotlin.jvm.internal.Lambda

class IndexedMapper(val mapper: (Any?) -> Any?, val items: List<Any>) : Lambda<Any?>(1), (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return this.mapper.invoke(this.items.get(index))
    }
}
