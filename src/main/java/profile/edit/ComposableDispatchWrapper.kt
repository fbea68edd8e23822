/*
 * Bundles a receiver, two booleans and a kind code so that invoking the object renders the
 * matching content composable. The first constructor takes any flag content with an explicit kind.
 * The second fixes kind at 0 for an intent adapter. invoke then casts the receiver to the type
 * that kind expects.
 */
package profile.edit

import app.auth.flow.IntentAdapter
import app.ui.flags.CheckboxFlagContent
import app.ui.flags.ChipFlagContent
import app.ui.flags.FlagContent
import app.ui.flags.RadioFlagContent
import app.ui.flags.SwitchFlagContent
import app.ui.wrappers.BannerComponents
import androidx.compose.runtime.Composable

class ComposableDispatchWrapper {
    val kind: Int
    val receiver: Any
    val flagA: Boolean
    val flagB: Boolean
    val changedBits: Int

    /**
     * The caller must pair kind with the receiver's real subtype, and must not pass 0 here, since
     * invoke would cast this receiver to IntentAdapter; a mismatch fails only at that cast.
     */
    constructor(receiver: FlagContent, flagA: Boolean, flagB: Boolean, changedBits: Int, kind: Int) {
        this.kind = kind
        this.receiver = receiver
        this.flagA = flagA
        this.flagB = flagB
        this.changedBits = changedBits
    }

    constructor(flagA: Boolean, flagB: Boolean, receiver: IntentAdapter, changedBits: Int) {
        this.kind = 0
        this.flagA = flagA
        this.flagB = flagB
        this.receiver = receiver
        this.changedBits = changedBits
    }

    // kind selects which receiver type is recomposed
    @Composable
    operator fun invoke() {
        when (kind) {
            // Kinds 1 to 3 map to switch, checkbox and radio content, and every other nonzero
            // value goes to chip content.
            0 -> BannerComponents.IntentBanner(flagA, flagB, receiver as IntentAdapter)
            1 -> (receiver as SwitchFlagContent).Content(flagA, flagB)
            2 -> (receiver as CheckboxFlagContent).Content(flagA, flagB)
            3 -> (receiver as RadioFlagContent).Content(flagA, flagB)
            else -> (receiver as ChipFlagContent).Content(flagA, flagB)
        }

    }
}
