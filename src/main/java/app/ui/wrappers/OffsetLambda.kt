/*
 * Serves as a three-argument layout callback. Width, height and the placement block are unboxed,
 * then measureScope lays out with width plus offset and height plus length, each combined with
 * start, and with no alignment lines.
 */
package app.ui.wrappers

import app.dispatch2.LazyLayoutState
import app.dispatch2.MeasureSource
import app.units.findValueForKey
import app.units.rawNanosDuration
import kotlin.jvm.internal.Lambda

class OffsetLambda(val source: MeasureSource, val start: Long, val offset: Int, val length: Int, val kind: Int) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(a: Any?, b: Any?, c: Any?): Any? = invoke((a as Number).toInt(), (b as Number).toInt(), (c as Function1<Any?, Any?>))

    operator fun invoke(width: Int, height: Int, placementBlock: Function1<Any?, Any?>): Any? = when (kind) {
        // For example, width 100 and offset 8 pass 108 to findValueForKey along with start.
        0 -> (source as LazyLayoutState).measureScope.layout(findValueForKey(start, width + offset), rawNanosDuration(start, height + length), emptyMap(), placementBlock)
        else -> (source as LazyLayoutState).measureScope.layout(findValueForKey(start, width + offset), rawNanosDuration(start, height + length), emptyMap(), placementBlock)
    }

}
