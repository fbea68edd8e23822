/*
 * Each tab's Content builds one of these as its restart callback, holding that tab, the changed
 * flags Content received and a kind that matches the tab.
 */
package app.feed7

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.sync2.SyncItem

// Restarts the content of the tab selected by kind when its recompose scope is invalidated.
class TabContentLambda(
    private val tab: SyncItem,
    private val index: Int,
    private val kind: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            // index holds the earlier changed flags; bit 0 is set so the rerun is not skipped, and
            // a kind that does not match tab makes the cast throw.
            0 -> (tab as ChatTab).Content(updateChangedFlags(index or 1), composer)
            1 -> (tab as SecondTab).Content(updateChangedFlags(index or 1), composer)
            2 -> (tab as ScaffoldTab).Content(updateChangedFlags(index or 1), composer)
            3 -> (tab as FeedTab).Content(updateChangedFlags(index or 1), composer)
            else -> (tab as ProfileTab).Content(updateChangedFlags(index or 1), composer)
        }
    }
}
