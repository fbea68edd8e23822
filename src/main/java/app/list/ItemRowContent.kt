/*
 * Renders one lazy-list row. It takes the tag at the row index, marks it selected when any
 * selected support entry has the same id, and draws it as a chip. The chip's toggle callback holds
 * the intent sink and that tag.
 */
package app.list

import androidx.compose.runtime.Composer
import androidx.compose.foundation.lazy.LazyItemScope
import app.dto3.PeldaBexDto

class ItemRowContent(
    private val items: List<PeldaBexDto>,
    private val state: SupportState,
    private val rowRenderer: HealthTagsScreen,
    private val selectable: Boolean,
    private val onIntent: (SupportIntent) -> Unit
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override operator fun invoke(
        itemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        val tag = items[index]
        // Matching is by id only, and an empty selection leaves every chip unselected.
        val selected = state.selectedSupport.any { selectedTag ->
            selectedTag.id == tag.id
        }
        rowRenderer.PeldaBexChip(
            selectable, tag, selected, TagToggleCallback(onIntent, tag, 0), composer, 32832
        )
    }
}
