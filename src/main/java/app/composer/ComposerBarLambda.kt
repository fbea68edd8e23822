/*
 * Forwards the row scope, channel state and composer to ComposerKt.ComposerBar, with the incoming
 * flags masked by 126. The primary and secondary instances differ only in kind, and both kinds
 * make the same call.
 */
package app.composer

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import app.chat.ui.ComposerKt
import app.fetch.ChannelState

class ComposerBarLambda(private val kind: Int) :
    (RowScope, ChannelState, Composer, Int) -> Unit {
    override fun invoke(
        p1: RowScope,
        p2: ChannelState,
        p3: Composer,
        p4: Int
    ) {
        when (kind) {
            // Masking with 126 keeps the bits worth 2 through 64 and clears the lowest bit, so
            // flags 127 become 126 and flags 1 become 0.
            0 -> ComposerKt.ComposerBar(
                p1, p2, p3,
                p4 and 126
            )
            else -> ComposerKt.ComposerBar(
                p1, p2, p3,
                p4 and 126
            )
        }
    }

    companion object {
        val primary = ComposerBarLambda(0)
        val secondary = ComposerBarLambda(1)
    }
}
