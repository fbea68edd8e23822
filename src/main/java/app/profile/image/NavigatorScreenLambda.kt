/*
 * Keeps the arguments of one navigator screen call so Compose can run it again, choosing portrait
 * or landscape by kind. The Suppress lets the file use runtime members hidden outside their
 * module.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.profile.image

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.auth.flow.IntentAdapter
import app.navigation.Navigator
import ui.ProfileNavigatorScreenLandscape
import ui.ProfileNavigatorScreenPortrait

// Restart lambda that re-runs the navigator screen content with the saved changed flags.
class NavigatorScreenLambda(
    val kind: Int, // 0 = Portrait, 1 = Landscape
    val navigator: Navigator,
    val state: ProfileImageScreenState,
    val onIntent: IntentAdapter,
    val enabled: Boolean,
    val changedFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            // Only kind 0 gives portrait; any other value, such as 2, gives landscape. The changed
            // argument is ignored, and the saved flags get their lowest bit set.
            0 -> ProfileNavigatorScreenPortrait(
                updateChangedFlags(changedFlags or 1), onIntent, composer, state, navigator, enabled
            )
            else -> ProfileNavigatorScreenLandscape(
                updateChangedFlags(changedFlags or 1), onIntent, composer, state, navigator, enabled
            )
        }
    }
}
