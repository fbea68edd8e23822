// Compose foundation layout's obfuscated names in its own package, as the compiled form calls
// them: [b_2] is BoxScopeInstance, [c_2] the size modifiers (SizeKt), [a_2] the padding ones
// (PaddingKt). Sizes come as the compiled form's floats (or ints); a trailing mask says which
// arguments took their defaults.
package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

private fun dp(value: Number) = Dp(value.toFloat())
private fun given(mask: Int, bit: Int) = mask and (1 shl bit) == 0

/** BoxScopeInstance: [a] the instance; a(modifier, alignment) is align. */
object b_2 : BoxScope {
    @JvmField val a: b_2 = this
    fun a(modifier: Modifier, alignment: Alignment): Modifier = modifier.align(alignment)
}

object c_2 {
    /** defaultMinSize with its defaults mask */
    @JvmStatic fun b(modifier: Modifier, minWidth: Number, minHeight: Number, mask: Int): Modifier =
        modifier.defaultMinSize(if (given(mask, 0)) dp(minWidth) else Dp.Unspecified, if (given(mask, 1)) dp(minHeight) else Dp.Unspecified)
    /** fillMaxSize */
    @JvmStatic fun d(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxSize(fraction)
    /** fillMaxWidth */
    @JvmStatic fun f(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
    /** height */
    @JvmStatic fun h(modifier: Modifier, height: Number): Modifier = modifier.height(dp(height))
    /** heightIn with its defaults mask */
    @JvmStatic fun j(modifier: Modifier, min: Number, max: Number, mask: Int): Modifier =
        modifier.heightIn(if (given(mask, 0)) dp(min) else Dp.Unspecified, if (given(mask, 1)) dp(max) else Dp.Unspecified)
    /** size */
    @JvmStatic fun p(modifier: Modifier, size: Number): Modifier = modifier.size(dp(size))
    /** size(width, height) */
    @JvmStatic fun q(modifier: Modifier, width: Number, height: Number): Modifier = modifier.size(dp(width), dp(height))
    /** width */
    @JvmStatic fun t(modifier: Modifier, width: Number): Modifier = modifier.width(dp(width))
}

object a_2 {
    /** PaddingValues(start, top, end, bottom) with its defaults mask */
    @JvmStatic fun e(start: Number, top: Number, end: Number, bottom: Number, mask: Int): PaddingValues =
        PaddingValues(if (given(mask, 0)) dp(start) else Dp(0f), if (given(mask, 1)) dp(top) else Dp(0f),
            if (given(mask, 2)) dp(end) else Dp(0f), if (given(mask, 3)) dp(bottom) else Dp(0f))
    /** padding(paddingValues) */
    @JvmStatic fun l(modifier: Modifier, paddingValues: PaddingValues): Modifier = modifier.padding(paddingValues)
    /** padding(all) */
    @JvmStatic fun m(modifier: Modifier, all: Number): Modifier = modifier.padding(dp(all))
    /** padding(horizontal, vertical) */
    @JvmStatic fun n(modifier: Modifier, horizontal: Number, vertical: Number): Modifier = modifier.padding(dp(horizontal), dp(vertical))
    /** padding(horizontal, vertical) with its defaults mask */
    @JvmStatic fun o(modifier: Modifier, horizontal: Number, vertical: Number, mask: Int): Modifier =
        modifier.padding(if (given(mask, 0)) dp(horizontal) else Dp(0f), if (given(mask, 1)) dp(vertical) else Dp(0f))
    /** padding(start, top, end, bottom) */
    @JvmStatic fun p(modifier: Modifier, start: Number, top: Number, end: Number, bottom: Number): Modifier =
        modifier.padding(dp(start), dp(top), dp(end), dp(bottom))
    /** padding(start, top, end, bottom) with its defaults mask */
    @JvmStatic fun q(modifier: Modifier, start: Number, top: Number, end: Number, bottom: Number, mask: Int): Modifier =
        modifier.padding(if (given(mask, 0)) dp(start) else Dp(0f), if (given(mask, 1)) dp(top) else Dp(0f),
            if (given(mask, 2)) dp(end) else Dp(0f), if (given(mask, 3)) dp(bottom) else Dp(0f))
}
