// Stand-in for Stream chat Compose's back button (an icon button by a painter), under the name
// compiled-form lambdas call it by: a tappable icon node named by the painter.
package buttons

import androidx.compose.runtime.Composer
import androidx.compose.runtime.emitNode
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

object IconButtons {
    @JvmStatic fun iconButton(painter: Painter, onClick: Function0<*>, modifier: Modifier, composer: Composer, changed: Int) {
        emitNode("icon", modifier) { description = painter.name; this.onClick = { onClick() } }
    }
}
