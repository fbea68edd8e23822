/*
 * Captures an address prompt's arguments so Compose can redraw it later, reusing the stored
 * changed flags with the lowest (force) bit set.
 */
package app.profile.sections

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import profile.AddressSection
import prompts.LayoutLines

class AddressPromptLambda(
    @JvmField val address: String,
    @JvmField val changed: Int,
    @JvmField val kind: Int,
    @JvmField val timezone: String,
    @JvmField val isEnabled: Boolean
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // Kind 0 picks the section prompt; every other value, negatives included, picks the
        // dialog, with identical arguments.
        when (kind) {
            0 -> AddressSection.addressPrompt(address, timezone, isEnabled, composer, updateChangedFlags(changed or 1))
            else -> LayoutLines.promptDialog(address, timezone, isEnabled, composer, updateChangedFlags(changed or 1))
        }
    }
}
