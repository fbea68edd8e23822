/*
 * Holds a shimmer variant's colours and duration for ShimmerStyle, plus a progressForMaxAlpha
 * fraction kept only in this class.
 */
package app.ui.content

import androidx.compose.ui.graphics.Color

data class ResonateStyle(
    val baseColor: Color,
    val highlightColor: Color,
    val duration: Int = 1000,
    val progressForMaxAlpha: Float = 0.6f
) : ShimmerStyle(baseColor, highlightColor, duration) {
    /**
     * Prints the label Resonate with all four values.
     */
    override fun toString(): String =
        "Resonate(baseColor=$baseColor, highlightColor=$highlightColor, duration=$duration, progressForMaxAlpha=$progressForMaxAlpha)"
}
