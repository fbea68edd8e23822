// Stand-in for Coil 3's Compose image: the same image node as Coil's (coil.compose.AsyncImage).
package coil3.compose

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale

fun AsyncImage(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = 1f,
    colorFilter: ColorFilter? = null,
) = coil.compose.AsyncImage(model, contentDescription, modifier, alignment, contentScale, alpha, colorFilter)
