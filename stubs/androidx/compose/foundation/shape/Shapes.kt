// Stand-in for Compose foundation shapes (androidx.compose.foundation.shape): kept as values.
package androidx.compose.foundation.shape

import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

data class RoundedCornerShape(val topStart: Dp, val topEnd: Dp, val bottomEnd: Dp, val bottomStart: Dp) : Shape {
    constructor(size: Dp) : this(size, size, size, size)
    /**
     * Percent becomes dp here, not Compose's share of the shape's size.
     */
    constructor(percent: Int) : this(Dp(percent.toFloat()))
}
fun RoundedCornerShape(topStart: Dp = Dp(0f), topEnd: Dp = Dp(0f), bottomEnd: Dp = Dp(0f), bottomStart: Dp = Dp(0f), unit: Unit = Unit) =
    RoundedCornerShape(topStart, topEnd, bottomEnd, bottomStart)
val CircleShape = RoundedCornerShape(50)
