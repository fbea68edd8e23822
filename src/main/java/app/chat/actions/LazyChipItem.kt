/*
 * Draws one interest row of a lazy list by index. The row is marked selected when state2 already
 * holds an interest with the same id, and taps pass that interest to onToggle. It fills in missing
 * change bits and skips when nothing changed; otherwise it wraps the row in a keyed replace group.
 */
package app.chat.actions

import androidx.compose.foundation.lazy.LazyItemScope
import app.chat.actions.InterestRows as CoroutineLauncher
import app.dto3.InterestDto
import kotlin.jvm.functions.Function1
import functions.QuotedSlot
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer
import runtime.ComposableProvider
import runtime.ContentColors

class LazyChipItem(
    val chips: List<InterestDto>,
    val state2: InterestState,
    val enabled: Boolean,
    val onToggle: Function1<Any?, Any?>
) : Lambda<Any>(4), QuotedSlot {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        val itemScope = p1 as LazyItemScope
        val index = (p2 as Number).toInt()
        val composer = p3 as Composer
        val flags = (p4 as Number).toInt()

        var dirty = flags
        // Missing scope and index change bits are filled in from the composer: 4 or 32 for
        // changed, 2 or 16 for unchanged.
        if ((flags and 6) == 0) {
            dirty = (if (composer.changed(itemScope)) 4 else 2) or flags
        }
        if ((flags and 0x30) == 0) {
            dirty = dirty or (if (composer.changedInt(index)) 32 else 16)
        }

        if ((dirty and 0x93) != 146 || !composer.isSkipping) {
            val provider: ComposableProvider = ContentColors.Default
            val interest = chips[index]
            composer.startReplaceGroup(-1773467054)

            // Because matching is by id, a different object with an equal id still counts as
            // selected.
            val selected = state2.selectedInterests.any { it.id == interest.id }

            CoroutineLauncher.InterestRow(
                enabled,
                interest,
                selected,
                {
                    onToggle.invoke(interest)
                },
                composer, 64)

            composer.end(false)
            val providerAfter: ComposableProvider = ContentColors.Default
        } else {
            composer.skipToGroupEnd()
        }

        return Unit
    }
}
