/*
 * Stores the arguments for one ShapedContent call and replays them when invoked. The changed value
 * gets bit 1 ORed in and is passed through updateChangedFlags, while defaults is passed on
 * unchanged and p2 is ignored.
 */
package app.ui.arrow

import androidx.compose.runtime.Composer
import W.updateChangedFlags
import Xb.ShapedContent
import e0.ComposableLambda
import i0.Modifier
import p0.Shape
import w.Border

class ShapedContentSlot(
    val color: Long,
    val shape: Shape,
    val modifier: Modifier,
    val border: Border?,
    val content: ComposableLambda,
    val changed: Int,
    val defaults: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        ShapedContent(
            color,
            shape,
            modifier,
            border,
            content,
            p1,
            updateChangedFlags(changed or 1),
            defaults
        )
    }
}
