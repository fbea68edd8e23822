// Stand-in for Material 2 (androidx.compose.material): the same nodes as the Material 3 stand-in.
package androidx.compose.material

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

annotation class ExperimentalMaterialApi

fun Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = TextStyle.Default,
) = androidx.compose.material3.Text(text, modifier, color, fontSize, fontWeight = fontWeight, textAlign = textAlign,
    overflow = overflow, maxLines = maxLines, style = style)

fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    androidx.compose.material3.Icon(painter, contentDescription, modifier, tint)
fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    androidx.compose.material3.Icon(imageVector, contentDescription, modifier, tint)

/** Material 2's theme: its colours are the Material 3 stand-in's scheme. */
object MaterialTheme {
    // Reads the Material 3 colour scheme here, unlike Material 2, whose colors come from its own
    // theme; only primary is kept.
    val colors: Colors get() = Colors(androidx.compose.material3.MaterialTheme.colorScheme.primary)
}

class Colors(val primary: Color)

fun Scaffold(
    modifier: Modifier = Modifier,
    topBar: () -> Unit = {},
    bottomBar: () -> Unit = {},
    content: (androidx.compose.foundation.layout.PaddingValues) -> Unit,
) = androidx.compose.material3.Scaffold(modifier, topBar, bottomBar, content = content)

/** A bottom bar: a row of its items. */
fun BottomNavigation(
    modifier: Modifier = Modifier,
    content: androidx.compose.foundation.layout.RowScope.() -> Unit,
) = androidx.compose.runtime.emitContainer("bottom bar", modifier) { androidx.compose.foundation.layout.RowScope.content() }

/** An item of the bottom bar: tapped, it runs [onClick]; its description (semantics) names it. */
fun androidx.compose.foundation.layout.RowScope.BottomNavigationItem(
    selected: Boolean,
    onClick: () -> Unit,
    icon: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    label: (() -> Unit)? = null,
) = androidx.compose.runtime.emitContainer("tab", modifier, { this.enabled = enabled; if (enabled) this.onClick = onClick }) {
    // selected is not recorded on the node, unlike Compose, which marks the item as selected in
    // its semantics.
    icon(); label?.invoke()
}
