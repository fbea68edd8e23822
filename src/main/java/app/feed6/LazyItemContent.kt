/*
 * Renders the row at a given index of a lazy list of reactions. It takes the entry at that index,
 * replaces its null text fields with empty strings, and passes them with the select and long-press
 * handlers to E3.h_2.j. A divider follows, colored by whether rows are selectable.
 */
package app.feed6

import app.reactions.Reaction2

class LazyItemContent(
    private val entries: List<Reaction2>,
    private val selectable: Boolean,
    private val onSelect: (Any?) -> Any?,
    private val onLongPress: (Any?) -> Any?,
    private val scope: app.feed.action.A_2,
) : (androidx.compose.foundation.lazy.a_2, Int, W.r_2, Int) -> Unit {
    override fun invoke(lazyItem: androidx.compose.foundation.lazy.a_2, index: Int, composer: W.r_2, changed: Int) {
        // The low bits record lazyItem as changed (4) or unchanged (2); bits 4 and 5 do the same
        // for index, 32 for a changed index and 16 for an unchanged one.
        var dirty = if ((changed and 6) == 0) {
            (if (composer.g(lazyItem)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.e(index)) 32 else 16)
        }
        // 0x93 keeps bits 0, 1, 4 and 7. A result of 146 means bits 1, 4 and 7 are set and bit 0
        // is clear.
        if ((dirty and 0x93) == 146 && composer.G()) {
            composer.V()
        } else {
            // The index must fall within entries, or this throws.
            val item = entries[index]
            composer.b0(1708892139)
            val label = item.label ?: ""
            val title = item.title ?: ""
            val subtitle = item.subtitle ?: ""
            val caption = item.caption ?: ""
            val description = item.description ?: ""
            E3.h_2.j(
                title, androidx.compose.foundation.layout.c_2.f(i0.o_2.c, 1.0f), subtitle, caption, description,
                0.0f, 0.0f, null, null,
                V9.D0_2(item, onSelect, onLongPress, 8),
                e0.b_2.d(585835312, composer, V9.F0_2(label, selectable, scope, item, onSelect, onLongPress, 4)),
                composer, 48, 6,
            )
            val dividerColor = if (selectable) Y7.a_2.b else Y7.a_2.e
            Fb.a_2.e(null, 1f, dividerColor, composer, 48, 1)
            composer.s(false)
        }
    }
}
