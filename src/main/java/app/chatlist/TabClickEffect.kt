package app.chatlist

import androidx.compose.foundation.lazy.LazyListState
import app.analytics.ScreenResultProvider
import app.tabs.TabClickFlow
import app.feed7.TabClickFlags as TabClickCollector
import app.feed7.TabClickValues as AnalyticsInstance
import kotlinx.coroutines.CoroutineScope

class TabClickEffect(
    val eventBus: ScreenResultProvider,
    val tabState: LazyListState
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Picks the "tabClick" entry out of each event map and keeps only Boolean values
        TabClickCollector(AnalyticsInstance(eventBus.events, "tabClick"))
            .collect(TabClickFlow(tabState, 1))
    }
}
