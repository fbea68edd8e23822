/*
 * Renders the ContentTag at each lazy-list index as a Chip showing the tag's label and detail, and
 * skips the work when the list reports that nothing has changed.
 */
package app.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.chips.Chip
import app.content.ContentTag

class ChipItemContent(
    val items: List<ContentTag>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        item: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        // The dirty mask merges the caller's bits with fresh checks: 4 or 2 marks the scope as
        // changed or unchanged, and 32 or 16 does the same for the index. For example, changed=128
        // with nothing changed gives 128|2|16=146, which passes the skip test below.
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
            val tag = items[index]
            composer.startReplaceGroup(1017257278)
            Chip(tag.label, tag.detail, composer, 0, 0)
            composer.endReplaceGroup()
        }
    }
}
