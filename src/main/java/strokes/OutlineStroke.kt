package strokes

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A field's outline: [width] dp in [color]. */
fun outlineStroke(color: Color, width: Int): BorderStroke = BorderStroke(width.dp, color)
