/*
 * Answers intrinsic-size queries for a measurable, choosing among min or max and width or height
 * by `kind`. The third argument is passed as the size along the other axis. The companion holds
 * one shared instance for each kind from 0 through 5.
 */
package app.dispatch

import app.layout.LayoutMeasurable
import kotlin.jvm.internal.Lambda

class IndexedSlotLambda(arity: Int, @JvmField val kind: Int) : Lambda<Any?>(arity), Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val measurable = p1 as LayoutMeasurable
        (p2 as Number).toInt()
        val size = (p3 as Number).toInt()
        // Kinds 0 through 3 map in order to min width, max width, min height and max height. Kind
        // 4 also asks max height, and kind 5 or any other value asks min height.
        return when (kind) {
            0 -> measurable.minIntrinsicWidth(size)
            1 -> measurable.maxIntrinsicWidth(size)
            2 -> measurable.minIntrinsicHeight(size)
            3 -> measurable.maxIntrinsicHeight(size)
            4 -> measurable.maxIntrinsicHeight(size)
            else -> measurable.minIntrinsicHeight(size)
        }
    }

    companion object {
        @JvmField
        val SLOT_0 = IndexedSlotLambda(3, 0)

        @JvmField
        val SLOT_1 = IndexedSlotLambda(3, 1)

        @JvmField
        val SLOT_2 = IndexedSlotLambda(3, 2)

        @JvmField
        val SLOT_3 = IndexedSlotLambda(3, 3)

        @JvmField
        val SLOT_4 = IndexedSlotLambda(3, 4)

        @JvmField
        val SLOT_5 = IndexedSlotLambda(3, 5)
    }
}
