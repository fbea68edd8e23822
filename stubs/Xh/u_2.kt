// Compose foundation's BorderStroke factory under its obfuscated name (Xh.u_2): e(color, width).
package Xh

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

object u_2 {
    @JvmStatic fun e(color: Color, width: Dp): BorderStroke = BorderStroke(width, color)
}
