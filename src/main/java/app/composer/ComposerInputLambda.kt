/*
 * Renders ComposerInput from the state's input field, always with flags 0, unless the incoming
 * flags and the composer's skipping state allow the group to be skipped.
 */
package app.composer

import androidx.compose.runtime.Composer
import app.chat.ui.ComposerKt
import app.chat.ui.MessageComposerState

object ComposerInputLambda : (MessageComposerState, Composer, Int) -> Unit {
    override fun invoke(it: MessageComposerState, composer: Composer, changed: Int) {
        // Skips recomposition when the state is unchanged.
        var dirty = changed
        if ((changed and 6) == 0) {
            // The 8 bit chooses changedInstance over changed. A changed state adds 4 to dirty and
            // an equal state adds 2.
            val stateChanged = if ((changed and 8) == 0) composer.changed(it) else composer.changedInstance(it)
            dirty = changed or (if (stateChanged) 4 else 2)
        }
        // Skipping needs the 16 and 2 bits set and the 1 bit clear. For example, changed 16 with
        // an equal state gives dirty 18, which skips when the composer is skipping.
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            ComposerKt.ComposerInput(
                it.input,
                composer,
                0
            )
        }
    }
}
