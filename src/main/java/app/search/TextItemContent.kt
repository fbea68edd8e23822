/*
 * Renders each string at a lazy-list index as a Chip with no detail text, using the same change
 * mask and skip test as the other item renderers.
 */
package app.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.chips.Chip

class TextItemContent(
    val items: List<String>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        item: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(item)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Skip when neither the scope nor the index changed
        if ((dirty and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val item = items[index]
            composer.startReplaceGroup(990414130)
            // The null detail goes with default mask 2, whose bit 1 marks the second parameter, so
            // Chip falls back to its own default for the detail.
            Chip(item, null, composer, 0, 2)
            composer.endReplaceGroup()
        }
    }
}
