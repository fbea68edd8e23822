/*
 * Draws one Option with a modifier: kind 0 calls MessageOption and any other kind calls
 * AccountOption. Both get the stored changed value ORed with 1 and passed through
 * updateChangedFlags, and p2 is unused.
 */
package app.ui.arrow

import androidx.compose.runtime.Composer
import W.updateChangedFlags
import Xb.MessageOption
import Y0.AccountOption
import i0.Modifier
import Tc.Option

class OptionSlot(
    val option: Option,
    val modifier: Modifier,
    val changed: Int,
    val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        when (kind) {
            0 -> MessageOption(option, modifier, p1, updateChangedFlags(changed or 1))
            else -> AccountOption(option, modifier, p1, updateChangedFlags(changed or 1))
        }
    }
}
