/*
 * Captures the profile state, intent callback, enabled flag and changed bits, then on each invoke
 * forwards them to one of three composables with the current composer. The first constructor
 * always selects variant 1, which is ProfileDetails.
 */
package app.profile

import app.chat.ui.Composer
import app.chat.ui.ComposerKt
import app.ipc.CoroutineLauncher

// Restart lambda for the profile composables that take the state, the intent callback and a flag;
// variant selects which composable is invoked.
class StateIntentLambda : (Composer, Int) -> Unit {
    val variant: Int
    val state: ProfileState
    val onIntent: (SocialAction) -> Unit
    val isEnabled: Boolean
    val changed: Int

    constructor(state: ProfileState, onIntent: (SocialAction) -> Unit, isEnabled: Boolean, changed: Int) {
        this.variant = 1
        this.state = state
        this.onIntent = onIntent
        this.isEnabled = isEnabled
        this.changed = changed
    }

    /**
     * The parameter order differs from the first constructor: the flag comes before the callback,
     * and the variant is passed explicitly.
     */
    constructor(state: ProfileState, isEnabled: Boolean, onIntent: (SocialAction) -> Unit, changed: Int, variant: Int) {
        this.variant = variant
        this.state = state
        this.isEnabled = isEnabled
        this.onIntent = onIntent
        this.changed = changed
    }

    override fun invoke(composer: Composer, changedFlags: Int) {
        // Computed once before branching. Setting the lowest bit of changed turns 2 into 3, and
        // changedFlags is never read.
        val updatedChanged = ComposerKt.updateChangedFlags(changed or 1)
        when(variant){
            // All three calls take their arguments in a different order from the constructors:
            // changed bits first, then callback, state, composer and flag.
            0 -> { ProfileHeaderParts.ProfileSummary(updatedChanged, onIntent, state, composer, isEnabled) }
            1 -> { ProfileHeaderParts.ProfileDetails(updatedChanged, onIntent, state, composer, isEnabled) }
            else -> { CoroutineLauncher.ProfileActions(updatedChanged, onIntent, state, composer, isEnabled) }
        }
    }
}
