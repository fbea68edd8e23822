package app.chat.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.chat.ui.ImageResult

// Sets the height once from the loaded image's aspect ratio, while no height is known yet.
class ImageHeightMeasurer(
    val isEnabled: Boolean,
    val density: Float,
    val ratio: Float,
    val onHeight: (Dp) -> Unit,
    val newHeight: MutableState<Dp>,
) : (Any?) -> Unit {
    /**
     * Throws if result is not an ImageResult.
     */
    override fun invoke(result: Any?) {
        val imageResult = result as ImageResult
        // A height of 0dp means not yet measured; once set, later results are ignored.
        if (isEnabled && newHeight.value == 0.dp) {
            val image = imageResult.image
            // Density cancels out, so this is height over width times ratio; e.g. 600 by 1200 with
            // ratio 300 gives 150dp.
            val h = image.source.height / density / (image.source.width / density) * ratio
            onHeight(Dp(h))
            newHeight.value = Dp(h)
        }
    }
}
