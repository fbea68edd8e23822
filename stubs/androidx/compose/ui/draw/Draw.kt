// Stand-in for Compose UI's drawing modifiers (androidx.compose.ui.draw): kept, not drawn.
package androidx.compose.ui.draw

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp

fun Modifier.clip(shape: Shape): Modifier = layout("clip", shape)
fun Modifier.alpha(alpha: Float): Modifier = layout("alpha", alpha)
fun Modifier.rotate(degrees: Float): Modifier = layout("rotate", degrees)
fun Modifier.scale(scale: Float): Modifier = layout("scale", scale)
/**
 * This stub drops the clip flag; in Compose UI, a true value also clips to the shape.
 */
fun Modifier.shadow(elevation: Dp, shape: Shape = RectangleShape, clip: Boolean = false): Modifier = layout("shadow", elevation, shape)
fun Modifier.paint(painter: Painter, sizeToIntrinsics: Boolean = true, alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Inside, alpha: Float = 1f, colorFilter: ColorFilter? = null,
): Modifier = layout("paint", painter)
