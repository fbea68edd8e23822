/*
 * Stores the arguments of an action button, a second String-based composable, or a clickable
 * banner, and replays them when Compose redraws. The parameter order of each constructor sets
 * kind. The first two constructors share the same types and differ only in where enabled sits.
 * invoke ignores its incoming changedFlags and uses the stored changed and flags.
 */
package app.profile.sections

import Xf.x_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import banner.BannerComponents
import profile.TypeInfoFactory

/** Recomposes one of three composables; [kind] is fixed by the constructor used. */
class ComposeActionLambda : (Composer, Int) -> Unit {
    @JvmField val kind: Int
    /**
     * A String for kinds 0 and 1, a ComposableLambda for kind 2; invoke casts it by kind, so a
     * mismatched value throws ClassCastException.
     */
    @JvmField val value: Any
    @JvmField val onClick: () -> Unit
    @JvmField val changed: Int
    @JvmField val enabled: Boolean
    @JvmField val flags: Int

    constructor(value: String, onClick: () -> Unit, changed: Int, enabled: Boolean, flags: Int) {
        kind = 1
        this.value = value
        this.onClick = onClick
        this.changed = changed
        this.enabled = enabled
        this.flags = flags
    }

    /**
     * Putting enabled first, instead of value as in the constructor above, is what selects kind 0
     * rather than kind 1.
     */
    constructor(enabled: Boolean, value: String, onClick: () -> Unit, changed: Int, flags: Int) {
        kind = 0
        this.enabled = enabled
        this.value = value
        this.onClick = onClick
        this.changed = changed
        this.flags = flags
    }

    constructor(enabled: Boolean, onClick: () -> Unit, value: ComposableLambda, changed: Int, flags: Int) {
        kind = 2
        this.enabled = enabled
        this.onClick = onClick
        this.value = value
        this.changed = changed
        this.flags = flags
    }

    override fun invoke(composer: Composer, changedFlags: Int) {
        when (kind) {
            0 -> TypeInfoFactory.actionButton(
                updateChangedFlags(changed or 1),
                flags,
                composer,
                value as String,
                onClick,
                enabled
            )

            // Unlike kinds 0 and 2, kind 1 passes changed untouched and applies
            // updateChangedFlags, with the force bit set, to flags.
            1 -> x_2.m(
                changed,
                updateChangedFlags(flags or 1),
                composer,
                value as String,
                onClick,
                enabled
            )

            else -> BannerComponents.clickableBanner(
                enabled,
                onClick,
                value as ComposableLambda,
                composer,
                updateChangedFlags(changed or 1),
                flags
            )
        }
    }
}
