/*
 * Restart lambda for a message composer: each time Compose invokes it, it calls a_2.i again with
 * the nine stored arguments, then the composer and recomputed flags, so the composer redraws with
 * the same inputs.
 */
package ui

import I.s0_2
import Ve.b_2
import Y0.a_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import i0.r_2

internal class MessageComposerLambda(
    private val messageComposerState: b_2,
    private val onValueChange: Function1<Any, Unit>,
    private val onAttachmentRemoved: Function1<Any, Unit>,
    private val modifier: r_2,
    private val trailingContent: Int,
    private val colors: s0_2,
    private val leadingContent: Function3<Any, Composer, Int, Unit>,
    private val headerContent: Function3<Any, Composer, Int, Unit>,
    private val footerContent: Function3<Any, Composer, Int, Unit>,
    private val flags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int,) {
        // The changed parameter is unused; the stored flags get bit 0 set and pass through
        // updateChangedFlags before being sent last.
        val int = updateChangedFlags(this.flags or 1)
        // The call is positional, so this order must match a_2.i's parameters, with the Int
        // trailingContent fifth.
        a_2.i(
            this.messageComposerState,
            this.onValueChange,
            this.onAttachmentRemoved,
            this.modifier,
            this.trailingContent,
            this.colors,
            this.leadingContent,
            this.headerContent,
            this.footerContent,
            composer,
            int,
        )
    }
}
