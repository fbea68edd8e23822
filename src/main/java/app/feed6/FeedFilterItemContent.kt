/*
 * Draws one placeholder filter chip for each lazy-row index. It adds 12 dp of space before the
 * first chip and after the fourth, which pads both ends of the row.
 */
package app.feed6

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import common.FilterItemPlaceholder

internal class FeedFilterItemContent(
    val categories: List<Any>,
    val spacing: Long,
) : (LazyItemScope, Int, Composer, Int) -> Unit {

    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        val category = categories[index] as String

        if (index == 0) Spacer(Modifier.size(12.dp))
        FilterItemPlaceholder(spacing)
        // Only index 3 gets trailing space, so the end padding appears only when the row holds
        // exactly four items.
        if (index == 3) Spacer(Modifier.size(12.dp))
    }
}
