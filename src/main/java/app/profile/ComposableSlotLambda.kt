/*
 * Holds one captured target, a flag and the caller's changed bits, and on invoke casts the target
 * to the type its variant expects and calls that composable with the same composer. The first
 * constructor always picks variant 1, while the second takes any variant.
 */
package app.profile

import app.chat.ui.Composer
import app.chat.ui.ComposerKt
import app.chat.ui.ContentWrapper
import app.dto3.PeldaBexDto
import app.ipc.CoroutineLauncher
import app.poll.PollComponents
import ui.HealthTags

// Restart lambda shared by several composables that take a flag and one captured value;
// variant selects which composable is invoked.
class ComposableSlotLambda : (Composer, Int) -> Unit {
    val variant: Int
    val target: Any
    val flag: Boolean
    val changed: Int

    /**
     * Fixes variant 1, so invoke casts target back to PeldaBexDto.
     */
    constructor(supportNeeded: PeldaBexDto, flag: Boolean, changed: Int) {
        this.variant = 1
        this.target = supportNeeded
        this.flag = flag
        this.changed = changed
    }

    /**
     * Variant 0 expects a (SocialAction) -> Unit, variant 2 a (Composer, Int) -> Unit, and any
     * other value a () -> Unit. A target of the wrong type fails at the cast in invoke.
     */
    constructor(flag: Boolean, target: Function<*>, changed: Int, variant: Int) {
        this.variant = variant
        this.flag = flag
        this.target = target
        this.changed = changed
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changedFlags: Int) {
        // The incoming changedFlags is never read. Each branch passes the stored changed with its
        // lowest bit set, so 4 becomes 5.
        when(variant){
            0 -> {
                CoroutineLauncher.ProfileIntentToggle(flag, target as (SocialAction) -> Unit, composer, ComposerKt.updateChangedFlags(changed or 1))
            }
            1 -> {
                HealthTags.PeldaBex(target as PeldaBexDto, flag, composer, ComposerKt.updateChangedFlags(changed or 1))
            }
            2 -> {
                ContentWrapper.wrap(flag, target as (Composer, Int) -> Unit, composer, ComposerKt.updateChangedFlags(changed or 1))
            }
            else -> {
                PollComponents.CreatePollButton(flag, target as () -> Unit, composer, ComposerKt.updateChangedFlags(changed or 1))
            }
        }
    }
}
