// Stand-in for Compose UI's painterResource in its compiled form under the obfuscated name Yi.h_2 (O).
package Yi

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

object h_2 {
    @JvmStatic fun O(id: Int, composer: Composer, changed: Int): Painter = painterResource(id)
}
