/*
 * A sealed base class holding the colours and duration that shimmer variants share.
 */
package app.ui.content

import androidx.compose.ui.graphics.Color

sealed class ShimmerStyle(
    val shimmerBaseColor: Color,
    val shimmerHighlightColor: Color,
    val shimmerDuration: Int,
)
