package app.chat.ui2

import kotlin.jvm.internal.Lambda

/**
 * Maps a list index to the delegate's result for the element at that index.
 */
public final class ListItemMapper<T>(
    @JvmField val delegate: (T) -> Any?,
    @JvmField val supply: List<T>
) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(its: Any?): Any? {
        // The index may be any Number. A fractional value is truncated, so 2.9 reads element 2.
        val at: Int = (its as Number).toInt()
        // An index outside 0 until supply.size throws IndexOutOfBoundsException instead of passing
        // null to the delegate.
        return this.delegate.invoke(this.supply[at])
    }
}
