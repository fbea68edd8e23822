package app.ui

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * A skeleton placeholder's fill while its content loads: the shape painted in [color] (the shimmer's
 * sweep is a renderer's animation; the placeholder is what shows).
 */
fun Modifier.shimmerEffect(color: Color): Modifier = background(color)
