/*
 * Replays one profileActionRow call with the captured title, enabled flag, weight and click
 * handler, forcing the lowest bit of the captured flags on with or 1 before passing them through
 * updateChangedFlags.
 */
package app.chat.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import shared.profileActionRow

class TitledButtonContent(
    private val title: String,
    private val enabled: Boolean,
    private val weight: Float,
    private val onClick: (Any?) -> Unit,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedValue: Int) {
        profileActionRow(
            title,
            enabled,
            weight,
            onClick,
            composer,
            updateChangedFlags(changed or 1)
        )
    }
}
