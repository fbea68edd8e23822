/*
 * Keeps the arguments of one profile image screen call so Compose can run it again with the saved
 * flags, choosing portrait or landscape by kind.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.profile.image

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.auth.flow.IntentAdapter
import ui.ProfileImageScreenLandscape
import ui.ProfileImageScreenPortrait

// Restart lambda that re-runs the screen content with the saved changed flags.
class ProfileImageScreenLambda(
    val kind: Int, // 0 = Portrait, 1 = Landscape
    val state: ProfileImageScreenState,
    val enabled: Boolean,
    val onIntent: IntentAdapter,
    val changedFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            // Kind 0 picks portrait and every other value picks landscape. The incoming changed
            // argument is unused, and the saved flags get their lowest bit set first.
            0 -> ProfileImageScreenPortrait(updateChangedFlags(changedFlags or 1), onIntent, composer, state, enabled)
            else -> ProfileImageScreenLandscape(updateChangedFlags(changedFlags or 1), onIntent, composer, state, enabled)
        }
    }
}
