// Stand-in for Compose foundation (androidx.compose.foundation): Image adds an image node named by
// its painter or description; clickable gives the node its tap handler; drawing modifiers are kept.
package androidx.compose.foundation

import androidx.compose.runtime.UiNode
import androidx.compose.runtime.emitNode
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp

/** Gives the node it modifies a tap handler. */
class ClickableElement(val enabled: Boolean, val onClick: () -> Unit) : Modifier.Element {
    override fun apply(node: UiNode) { if (enabled) node.onClick = onClick }
}

fun Modifier.clickable(
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Any? = null,
    onClick: () -> Unit,
): Modifier = then(ClickableElement(enabled, onClick))

fun Modifier.clickable(
    interactionSource: Any?,
    indication: Any?,
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Any? = null,
    onClick: () -> Unit,
): Modifier = then(ClickableElement(enabled, onClick))

/**
 * Only onClick is kept; onLongClick and onDoubleClick are dropped, whereas Compose fires them on
 * long press and double tap.
 */
fun Modifier.combinedClickable(
    enabled: Boolean = true,
    onLongClick: (() -> Unit)? = null,
    onDoubleClick: (() -> Unit)? = null,
    onClick: () -> Unit,
): Modifier = then(ClickableElement(enabled, onClick))

fun Modifier.background(color: Color, shape: Shape = RectangleShape): Modifier = layout("background", color, shape)
fun Modifier.background(brush: Brush, shape: Shape = RectangleShape, alpha: Float = 1f): Modifier = layout("background", brush, shape)
fun Modifier.border(width: Dp, color: Color, shape: Shape = RectangleShape): Modifier = layout("border", width, color, shape)
fun Modifier.border(border: BorderStroke, shape: Shape = RectangleShape): Modifier = layout("border", border, shape)
fun Modifier.border(width: Dp, brush: Brush, shape: Shape): Modifier = layout("border", width, brush, shape)

data class BorderStroke(val width: Dp, val brush: Brush)
fun BorderStroke(width: Dp, color: Color) = BorderStroke(width, androidx.compose.ui.graphics.SolidColor(color))

/** The app's dark theme follows the host's configuration (light unless the test asks for night). */
fun isSystemInDarkTheme(): Boolean {
    val ui = androidx.compose.ui.platform.LocalConfiguration.current.uiMode
    return (ui and android.content.res.Configuration.UI_MODE_NIGHT_MASK) == android.content.res.Configuration.UI_MODE_NIGHT_YES
}

fun Image(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = 1f,
    colorFilter: ColorFilter? = null,
) {
    emitNode("image", modifier) { text = painter.name; description = contentDescription }
}

fun Image(
    imageVector: androidx.compose.ui.graphics.vector.ImageVector,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = 1f,
    colorFilter: ColorFilter? = null,
) {
    emitNode("image", modifier) { text = imageVector.name; description = contentDescription }
}

/** The compiled form's Image: arguments whose bit is set in [defaults] were left out. */
fun Image(painter: Painter, contentDescription: String?, modifier: Modifier?, alignment: Alignment?, contentScale: ContentScale?,
    alpha: Float, colorFilter: ColorFilter?, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
) = Image(painter, contentDescription, if (defaults and 4 != 0 || modifier == null) Modifier else modifier)

class ScrollState(initial: Int) {
    var value: Int = initial
    // Always Int.MAX_VALUE here; in Compose it starts there but becomes the real scroll range once
    // laid out.
    val maxValue: Int get() = Int.MAX_VALUE
    // Sets value at once, with no animation or clamping; Compose animates and keeps the result
    // within 0..maxValue.
    suspend fun animateScrollTo(value: Int) { this.value = value }
    suspend fun scrollTo(value: Int) { this.value = value }
}
fun rememberScrollState(initial: Int = 0): ScrollState = remember { ScrollState(initial) }
/** The compiled form's call, handing only the composer. */
fun rememberScrollState(composer: androidx.compose.runtime.Composer): ScrollState = rememberScrollState(0)
/**
 * The state is ignored, so scrolling never updates its value; Compose keeps value in step with the
 * scrolled offset.
 */
fun Modifier.verticalScroll(state: ScrollState, enabled: Boolean = true, flingBehavior: Any? = null, reverseScrolling: Boolean = false): Modifier =
    layout("verticalScroll")
fun Modifier.horizontalScroll(state: ScrollState, enabled: Boolean = true, flingBehavior: Any? = null, reverseScrolling: Boolean = false): Modifier =
    layout("horizontalScroll")

annotation class ExperimentalFoundationApi
