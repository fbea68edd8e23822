package app.match

import app.analytics.ScreenResultProvider
import app.ui.LocalViewModelOwner

class TabClickSender(
    private val repository: ScreenResultProvider,
    private val tabClickTarget: LocalViewModelOwner,
) {
    /**
     * Forwards the Boolean "tabClick" values of the item state to the tab click target.
     */
    suspend fun run() {
        // Reads "tabClick" from each item state map, keeps only the Boolean values, and passes
        // them to the target. Collection suspends until the item state flow completes.
        BooleanFilterFlow(
            KeyedStateFlow(repository.itemState, "tabClick"),
        ).collect(
            LocalOwnerCollector(tabClickTarget),
        )
    }
}
