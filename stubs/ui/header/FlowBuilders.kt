// Stand-in for Stream Compose's back header under the name the shrinker left it: the back icon,
// a tap goes back.
package ui.header

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

object FlowBuilders {
    @JvmStatic
    fun BackHeader(icon: Painter, onBackClick: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) {
        Row(modifier) {
            IconButton(onClick = onBackClick) { Icon(painter = icon, contentDescription = "Back") }
        }
    }
}
