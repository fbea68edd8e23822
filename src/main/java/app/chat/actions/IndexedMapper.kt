/*
 * Looks up items at the given integer index and returns transform's result for it; an index out of
 * range throws.
 */
package app.chat.actions

import kotlin.jvm.internal.Lambda

class IndexedMapper(
    val transform: Function1<Any?, Any?>,
    val items: List<*>,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val index = (p1 as Number).toInt()
        val item = items[index]
        return transform.invoke(item)
    }
}
