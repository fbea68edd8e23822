/*
 * Restarts one of eight screen or widget composables chosen by mode, passing each the same
 * captured modifier. Values 0 through 6 map to fixed targets, and every other value, including
 * negatives, falls through to FilterDialog.
 */
package app.chat.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.discovery.DiscoveryScreen
import app.level.LevelChip
import app.quote.QuoteBubble
import app.settings.SettingsCard
import app.topbar.TopBar
import app.widgets.ComposerSection
import app.widgets.FilterDialog
import app.widgets.StreamLogoMark

class ModifierComposableCall(
    val changedFlags: Int,
    val mode: Int,
    val modifier: Modifier
) : Function2<Composer, Int, Unit> {
    // Re-runs the selected composable with the captured modifier when its scope recomposes.
    override fun invoke(composer: Composer, changed: Int) {
        when (mode) {
            // Each branch sets the lowest bit of the stored changedFlags and passes the result
            // through updateChangedFlags, so the restarted call gets the mask captured at
            // construction; the incoming changed value is not read.
            0 -> SettingsCard(modifier, composer, updateChangedFlags(changedFlags or 1))
            1 -> DiscoveryScreen(modifier, composer, updateChangedFlags(changedFlags or 1))
            2 -> LevelChip(modifier, composer, updateChangedFlags(changedFlags or 1))
            3 -> QuoteBubble(modifier, composer, updateChangedFlags(changedFlags or 1))
            4 -> StreamLogoMark(modifier, composer, updateChangedFlags(changedFlags or 1))
            5 -> TopBar(modifier, composer, updateChangedFlags(changedFlags or 1))
            6 -> ComposerSection(modifier, composer, updateChangedFlags(changedFlags or 1))
            else -> FilterDialog(modifier, composer, updateChangedFlags(changedFlags or 1))
        }
    }
}
