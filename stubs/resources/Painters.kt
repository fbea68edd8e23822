// Compose UI's painterResource in its compiled form, under the name compiled-form lambdas call it
// by (resources.Painters): a painter by the resource's name.
package resources

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter

object Painters {
    @JvmStatic fun painterResource(id: Int, composer: Composer, changed: Int): Painter =
        androidx.compose.ui.res.painterResource(id, composer, changed)
}
