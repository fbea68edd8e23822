/*
 * Renders one list element inside a ContextualFlowRow and picks the item composable by kind.
 * invoke checks whether the index changed and skips when nothing did. It returns for indexes past
 * the list end, then casts the element and onClick as the kind requires.
 */
package app.profile.sections

import androidx.compose.foundation.layout.ContextualFlowRowScope
import androidx.compose.runtime.Composer
import app.chat.compose.ActionWrapper
import app.dto3.PeldaBexDto
import app.dto3.InterestDto
import profile.edit.IntentThunk
import interests.UrlHelper
import profile.ResponseUtils

/**
 * Draws one item of a ContextualFlowRow at the given index; the element type follows kind: 0
 * PeldaBexDto, 1 String, others InterestDto.
 */
class FlowRowItemLambda(
    @JvmField val list: List<*>,
    @JvmField val isEditable: Boolean,
    @JvmField val onClick: () -> Unit,
    @JvmField val kind: Int
) : (ContextualFlowRowScope, Int, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        scope: ContextualFlowRowScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        // If the caller left the index bits 0x70 unset, the index is compared with its slot: 32
        // marks a change, 16 none. For example, changed 128 with the same index gives 144 and may
        // skip. A new index gives 160, which masks to 128, so the item redraws.
        val dirty = if ((changed and 0x70) == 0) changed or (if (composer.changed(index)) 32 else 16) else changed
        // Nothing to redraw when the index is unchanged and the composer may skip
        if ((dirty and 0x2d1) == 144 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (index >= list.size) return

        when (kind) {
            0 -> {
                val item = list[index] as PeldaBexDto
                ResponseUtils.peldaBexItem(item, isEditable, onClick, composer, 8)
            }

            1 -> {
                val pronoun = list[index] as String
                // Every kind except 0 needs onClick to be an IntentThunk; any other function
                // throws ClassCastException here or in the wrapper below.
                val click = onClick as IntentThunk
                ResponseUtils.interestText(pronoun, isEditable, click, composer, 0)
            }

            else -> {
                val interest = list[index] as InterestDto
                composer.startReplaceableGroup(1554565193)
                val clickChanged = composer.changed(onClick)
                var safeClick = composer.rememberedValue()
                // The wrapper is rebuilt when onClick differs from the last composition or nothing
                // is stored yet, so it never keeps an older callback.
                if (clickChanged || safeClick === Composer.Empty) {
                    safeClick = ActionWrapper(21, onClick as IntentThunk)
                    composer.updateRememberedValue(safeClick)
                }
                composer.endReplaceableGroup()
                UrlHelper.interestItem(interest, isEditable, safeClick as () -> Unit, composer, 8)
            }
        }
    }
}
