// Stand-in for Landscapist's ImageOptions, under the obfuscated name the image plugins use
// (com.skydoves.landscapist.ImageOptions is this class): how an image is placed and described.
package chat.ui

import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale

data class Session(
    val alignment: Alignment = Alignment.Center,
    val contentDescription: String? = null,
    val contentScale: ContentScale = ContentScale.Crop,
    val colorFilter: ColorFilter? = null,
    val alpha: Float = 1f,
) {
    /** contentDescription, as the compiled form reads it (K7.r_2.b). */
    val b: String? get() = contentDescription
}
