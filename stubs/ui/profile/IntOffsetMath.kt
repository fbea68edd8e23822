// Stand-in for Stream Compose's linked user name under the name the shrinker left it: the name and
// its handle; a tap opens the user.
package ui.profile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object IntOffsetMath {
    @JvmStatic
    fun UserLink(name: String, handle: String, onClick: () -> Unit, composer: Composer, changed: Int) {
        Column(Modifier.clickable { onClick() }) {
            Text(name)
            Text(handle)
        }
    }
}
