package app.search

import kotlin.jvm.functions.Function1

/**
 * Looks up the item at the given index and passes it to the delegate.
 */
class IndexedItemLambda : Function1<Int, Any?> {

    private val delegate_wrapper: Function1<Any?, Any?>
    private val items: List<Any?>

    constructor(delegate: Function1<Any?, Any?>, source: List<Any?>) {
        this.delegate_wrapper = delegate
        this.items = source
    }

    /**
     * Throws IndexOutOfBoundsException when index is outside items; the item itself may be null
     * and is passed on as is.
     */
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return this.delegate_wrapper.invoke(item)
    }
}
