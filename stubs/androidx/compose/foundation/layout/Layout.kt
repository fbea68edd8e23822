// Stand-in for Compose foundation layouts (androidx.compose.foundation.layout): containers add a
// node to the screen tree and run their content; size and padding modifiers are kept, not laid out.
package androidx.compose.foundation.layout

import androidx.compose.runtime.emitContainer
import androidx.compose.runtime.emitNode
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout
import androidx.compose.ui.unit.Dp

object Arrangement {
    interface Horizontal
    interface Vertical
    interface HorizontalOrVertical : Horizontal, Vertical
    private class Named(val name: String) : HorizontalOrVertical { override fun toString() = name }
    val Start: Horizontal = Named("Start")
    val End: Horizontal = Named("End")
    val Top: Vertical = Named("Top")
    val Bottom: Vertical = Named("Bottom")
    val Center: HorizontalOrVertical = Named("Center")
    val SpaceBetween: HorizontalOrVertical = Named("SpaceBetween")
    val SpaceAround: HorizontalOrVertical = Named("SpaceAround")
    val SpaceEvenly: HorizontalOrVertical = Named("SpaceEvenly")
    fun spacedBy(space: Dp): HorizontalOrVertical = Named("spacedBy($space)")
    fun spacedBy(space: Dp, alignment: Alignment.Horizontal): Horizontal = Named("spacedBy($space)")
    fun spacedBy(space: Dp, alignment: Alignment.Vertical): Vertical = Named("spacedBy($space)")
}

interface ColumnScope {
    /**
     * fill is dropped and only the weight value is recorded, while Compose's fill = false lets the
     * child stay below its share.
     */
    fun Modifier.weight(weight: Float, fill: Boolean = true): Modifier = layout("weight", weight)
    fun Modifier.align(alignment: Alignment.Horizontal): Modifier = layout("align", alignment)
    companion object : ColumnScope
}
interface RowScope {
    fun Modifier.weight(weight: Float, fill: Boolean = true): Modifier = layout("weight", weight)
    fun Modifier.align(alignment: Alignment.Vertical): Modifier = layout("align", alignment)
    companion object : RowScope
}
interface BoxScope {
    fun Modifier.align(alignment: Alignment): Modifier = layout("align", alignment)
    fun Modifier.matchParentSize(): Modifier = layout("matchParentSize")
    /** The compiled form's scope member (B.F_2's `b`) that a screen's full-size column modifier passes through. */
    fun b(modifier: Modifier, flag: Boolean): Modifier = modifier
    companion object : BoxScope
}
interface BoxWithConstraintsScope : BoxScope {
    /**
     * These values are fixed for every container, where Compose reports the incoming constraints.
     */
    val maxWidth: Dp get() = Dp(411f)
    val maxHeight: Dp get() = Dp(891f)
}

/**
 * Arrangement and alignment are dropped and only the modifier reaches the node, so children are
 * not placed as Compose would place them.
 */
fun Column(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    content: ColumnScope.() -> Unit,
) = emitContainer("column", modifier) { ColumnScope.content() }

fun Row(
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    content: RowScope.() -> Unit,
) = emitContainer("row", modifier) { RowScope.content() }

/**
 * contentAlignment and propagateMinConstraints are ignored here, unlike Compose, which aligns and
 * constrains children with them.
 */
fun Box(
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.TopStart,
    propagateMinConstraints: Boolean = false,
    content: BoxScope.() -> Unit = {},
) = emitContainer("box", modifier) { BoxScope.content() }

fun BoxWithConstraints(
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.TopStart,
    propagateMinConstraints: Boolean = false,
    content: BoxWithConstraintsScope.() -> Unit,
) = emitContainer("box", modifier) { object : BoxWithConstraintsScope {}.content() }

/**
 * Emits no node at all, unlike Compose, where a spacer is a layout that takes up its modifier's
 * size.
 */
fun Spacer(modifier: Modifier) {}

data class PaddingValues(val start: Dp = Dp(0f), val top: Dp = Dp(0f), val end: Dp = Dp(0f), val bottom: Dp = Dp(0f)) {
    constructor(all: Dp) : this(all, all, all, all)
    constructor(horizontal: Dp, vertical: Dp) : this(horizontal, vertical, horizontal, vertical)
    fun calculateTopPadding() = top
    fun calculateBottomPadding() = bottom
    /**
     * layoutDirection is ignored, so start never swaps with end; Compose returns end for start
     * under right-to-left layout.
     */
    fun calculateStartPadding(layoutDirection: Any? = null) = start
    fun calculateEndPadding(layoutDirection: Any? = null) = end
}

fun Modifier.padding(all: Dp): Modifier = layout("padding", all)
fun Modifier.padding(horizontal: Dp = Dp(0f), vertical: Dp = Dp(0f)): Modifier = layout("padding", horizontal, vertical)
fun Modifier.padding(start: Dp = Dp(0f), top: Dp = Dp(0f), end: Dp = Dp(0f), bottom: Dp = Dp(0f)): Modifier =
    layout("padding", start, top, end, bottom)
fun Modifier.padding(paddingValues: PaddingValues): Modifier = layout("padding", paddingValues)
fun Modifier.fillMaxSize(fraction: Float = 1f): Modifier = layout("fillMaxSize", fraction)
fun Modifier.fillMaxWidth(fraction: Float = 1f): Modifier = layout("fillMaxWidth", fraction)
fun Modifier.fillMaxHeight(fraction: Float = 1f): Modifier = layout("fillMaxHeight", fraction)
fun Modifier.size(size: Dp): Modifier = layout("size", size)
fun Modifier.size(width: Dp, height: Dp): Modifier = layout("size", width, height)
fun Modifier.width(width: Dp): Modifier = layout("width", width)
fun Modifier.height(height: Dp): Modifier = layout("height", height)
fun Modifier.heightIn(min: Dp = Dp.Unspecified, max: Dp = Dp.Unspecified): Modifier = layout("heightIn", min, max)
fun Modifier.widthIn(min: Dp = Dp.Unspecified, max: Dp = Dp.Unspecified): Modifier = layout("widthIn", min, max)
fun Modifier.defaultMinSize(minWidth: Dp = Dp.Unspecified, minHeight: Dp = Dp.Unspecified): Modifier =
    layout("defaultMinSize", minWidth, minHeight)
fun Modifier.wrapContentSize(align: Alignment = Alignment.Center, unbounded: Boolean = false): Modifier = layout("wrapContentSize", align)
fun Modifier.wrapContentWidth(align: Alignment.Horizontal = Alignment.CenterHorizontally, unbounded: Boolean = false): Modifier =
    layout("wrapContentWidth", align)
fun Modifier.wrapContentHeight(align: Alignment.Vertical = Alignment.CenterVertically, unbounded: Boolean = false): Modifier =
    layout("wrapContentHeight", align)
fun Modifier.offset(x: Dp = Dp(0f), y: Dp = Dp(0f)): Modifier = layout("offset", x, y)
fun Modifier.aspectRatio(ratio: Float, matchHeightConstraintsFirst: Boolean = false): Modifier = layout("aspectRatio", ratio)
fun Modifier.statusBarsPadding(): Modifier = layout("statusBarsPadding")
fun Modifier.navigationBarsPadding(): Modifier = layout("navigationBarsPadding")
fun Modifier.imePadding(): Modifier = layout("imePadding")
fun Modifier.systemBarsPadding(): Modifier = layout("systemBarsPadding")

/** The weight element the compiled form makes for Modifier.weight. */
class LayoutWeightElement(val weight: Float, val fill: Boolean) : Modifier.Element
/** The element the compiled form makes for Modifier.align in a column. */
class HorizontalAlignElement(val horizontal: Alignment.Horizontal) : Modifier.Element

class WindowInsets {
    companion object {
        val ime = WindowInsets()
        val systemBars = WindowInsets()
        val safeDrawing = WindowInsets()
        val navigationBars = WindowInsets()
        val statusBars = WindowInsets()
    }
}
val WindowInsets.Companion.ime: WindowInsets get() = WindowInsets.ime
val WindowInsets.Companion.safeDrawing: WindowInsets get() = WindowInsets.safeDrawing
val WindowInsets.Companion.navigationBars: WindowInsets get() = WindowInsets.navigationBars
val WindowInsets.Companion.statusBars: WindowInsets get() = WindowInsets.statusBars
val WindowInsets.Companion.systemBars: WindowInsets get() = WindowInsets.systemBars
/** No keyboard shows on this host. */
val WindowInsets.Companion.isImeVisible: Boolean get() = false
/**
 * The insets argument is ignored; Compose sizes the height from the bottom insets.
 */
fun Modifier.windowInsetsBottomHeight(insets: WindowInsets): Modifier = layout("windowInsetsBottomHeight")
fun Modifier.windowInsetsPadding(insets: WindowInsets): Modifier = layout("windowInsetsPadding")
annotation class ExperimentalLayoutApi

/** One kind of system insets as the compiled form reads them: [d] is whether they show (nothing shows on this host). */
class AndroidWindowInsets(val name: String) {
    @JvmField val d: androidx.compose.runtime.MutableState<Boolean> = androidx.compose.runtime.mutableStateOf(false)
}
