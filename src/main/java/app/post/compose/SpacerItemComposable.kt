/*
 * Spacers for lazy list items: the two large entries add 18dp of horizontal space and the two
 * small ones add 6dp of vertical space.
 */
package app.post.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Espacios */
enum class SpacerItemComposable {
    spacerLargeFirst, spacerSmallFirst, spacerSmallSecond, spacerLargeSecond;
    @Composable fun LazyItemScope.Content() {
        // Inside this LazyItemScope extension a plain this means the scope, so the qualified this
        // is needed to pick the enum constant.
        when (this@SpacerItemComposable) {
            spacerLargeFirst  -> Spacer(Modifier.width(18.dp))
            spacerSmallFirst  -> Spacer(Modifier.height(6.dp))
            spacerSmallSecond -> Spacer(Modifier.height(6.dp))
            spacerLargeSecond -> Spacer(Modifier.width(18.dp))
        }
    }
}
