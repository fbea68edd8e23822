/*
 * A Function2 over a Composer and a changed int that renders one profile-edit section picked by
 * index. It ignores the changed argument passed to invoke and derives flags only from the stored
 * changedFlags. Every branch gets the same flags, onIntent, state, composer and enabled. The two
 * secondary constructors only reorder their parameters before forwarding, and the four-argument
 * one fixes index 4, the Details branch.
 */
package profile.edit

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import ui.Button
import divider.Divider
import banner.BannerComponents
import converter.DrawableBitmapConverter
import Gh.I_2

// Recomposition callback that re-invokes the section selected by index.
internal class StateIntentPair(
    private val state: EditProfileState,
    private val enabled: Boolean,
    private val onIntent: (ScreenAction) -> Unit,
    private val changedFlags: Int,
    private val index: Int
): Function2<Composer, Int, Unit>{

    /**
     * Takes onIntent before enabled and forwards every value unchanged to the primary constructor.
     */
    constructor(
        state: EditProfileState,
        onIntent: (ScreenAction) -> Unit,
        enabled: Boolean,
        changedFlags: Int,
        index: Int
    ) : this(state, enabled, onIntent, changedFlags, index)

    constructor(
        enabled: Boolean,
        state: EditProfileState,
        onIntent: (ScreenAction) -> Unit,
        changedFlags: Int
    ) : this(state, enabled, onIntent, changedFlags, 4)

    override fun invoke(composer: Composer, changed: Int) {
        // The stored changedFlags has its lowest bit set before going through updateChangedFlags,
        // whatever invoke's changed value is.
        val flags = updateChangedFlags(changedFlags or 1)
        // Indexes 0 to 7 pick a named section, and any other index, including negative ones, falls
        // to I_2.c.
        when (index) {
            0 -> Button(flags, onIntent, state, composer, enabled)
            1 -> BannerComponents.Header(flags, onIntent, state, composer, enabled)
            2 -> BannerComponents.Images(flags, onIntent, state, composer, enabled)
            3 -> BannerComponents.Bio(flags, onIntent, state, composer, enabled)
            4 -> BannerComponents.Details(flags, onIntent, state, composer, enabled)
            5 -> BannerComponents.Prompts(flags, onIntent, state, composer, enabled)
            6 -> Divider(flags, onIntent, state, composer, enabled)
            7 -> DrawableBitmapConverter(flags, onIntent, state, composer, enabled)
            else -> I_2.c(flags, onIntent, state, composer, enabled)
        }
    }
}
