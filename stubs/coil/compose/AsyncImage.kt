// Stand-in for Coil's Compose images (no image is loaded or decoded): AsyncImage adds an image node
// named by its model (a resource's name, else the URL or other model as text), and the async
// painter is a painter by that name.
package coil.compose

import androidx.compose.runtime.emitNode
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext

fun AsyncImage(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = 1f,
    colorFilter: ColorFilter? = null,
) {
    // Drops alignment, contentScale, alpha and colorFilter, which Coil applies; an unknown
    // resource id throws NotFoundException here, not a failed load.
    val name = modelName(model)
    emitNode("image", modifier) { text = name; description = contentDescription }
}

fun rememberAsyncImagePainter(model: Any?): Painter = Painter(modelName(model))

/** What an image shows: a resource id as its resource's name, a painter by its name, else the model as text. */
internal fun modelName(model: Any?): String? = when (model) {
    null -> null
    is Int -> LocalContext.current.resources.getResourceEntryName(model)
    is Painter -> model.name
    else -> model.toString()
}
