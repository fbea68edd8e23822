/*
 * Draws a fixed 20 dp vertical gap as the first lazy-list item, which keeps the results away from
 * the search row.
 */
package app.chat.ui2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object PlaceholderItemContent {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        Spacer(Modifier.height(20.dp))
    }
}
