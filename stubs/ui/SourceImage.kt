// Stand-in for Landscapist's image-by-source composable, under the package its placeholder plugin
// names: an image node named by its source (a resource id, painter, bitmap or URL).
package ui

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale

/**
 * Alignment, contentScale, colorFilter and alpha are ignored here; only the source, description
 * and modifier reach AsyncImage.
 */
fun SourceImage(
    source: Any,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentDescription: String? = null,
    contentScale: ContentScale = ContentScale.Fit,
    colorFilter: ColorFilter? = null,
    alpha: Float = 1f,
) = coil.compose.AsyncImage(source, contentDescription, modifier)
