// Stand-in for Landscapist's image drawing under the name the shrinker left it: the painter shown
// with the image options' description.
package ui.components

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import chat.ui.Session

object BannerComponents {
    @JvmStatic
    fun LandscapistImage(options: Session, modifier: Modifier, painter: Painter, composer: Composer, changed: Int) {
        Image(painter = painter, contentDescription = options.contentDescription, modifier = modifier)
    }
}
