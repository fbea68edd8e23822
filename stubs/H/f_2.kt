// Stand-in for Compose foundation's RoundedCornerShape(size) in its compiled form under the
// obfuscated name H.f_2 (a: corners of a float dp size).
package H

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object f_2 {
    @JvmStatic fun a(size: Float): Shape = RoundedCornerShape(size.dp)
}
