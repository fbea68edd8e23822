/*
 * Renders one row of a lazy tag list. It reads the tag at the given index, marks it selected when
 * selectedHealthTags holds a tag with the same id, and passes it to PeldaBexScreen.renderPeldaBex
 * with a TagClickLambda built from onClick. The change bits follow Compose's skipping scheme, so a
 * row whose inputs are unchanged is skipped.
 */
package app.peldabex.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.dto3.PeldaBexDto
import app.list.TagClickLambda

class PeldaBexItemContent(
    private val healthTags: List<PeldaBexDto>,
    private val state: HealthState,
    private val tagItem: PeldaBexScreen,
    private val unspoonyText: Boolean,
    private val onClick: (HealthIntent) -> Unit,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(p1: LazyItemScope, index: Int, composer: Composer, p4: Int) {
        var dirty = p4
        // If the caller left the scope bits (mask 6) unset, the composer compares p1: 4 means
        // changed, 2 means unchanged. Mask 0x30 for index below works the same way with 32 and 16.
        if ((p4 and 6) == 0) {
            dirty = dirty or (if (composer.changed(p1)) 4 else 2)
        }
        if ((p4 and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Skip when nothing changed and the composer allows skipping
        if ((dirty and 0x93) != 146 || !composer.skipping) {
            val peldaBex = healthTags[index]
            composer.startReplaceGroup(479183936)
            // Selection matches by id, not by object, so two tags with null ids also count as
            // equal.
            val isSelected = state.selectedHealthTags.firstOrNull { it.id == peldaBex.id } != null
            val tagClickLambda = TagClickLambda(onClick, peldaBex, 1)
            tagItem.renderPeldaBex(unspoonyText, peldaBex, isSelected, tagClickLambda, composer, 32832)
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
