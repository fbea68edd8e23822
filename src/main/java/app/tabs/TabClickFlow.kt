/*
 * Used as a flow's collector: every emitted click jumps the list to its first item, with no offset
 * and no animation.
 */
package app.tabs

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.flow.FlowCollector

/**
 * A click on a tab while its list shows (the tab chosen again): the list goes back to its top.
 * [kind] is the tab's number in the tabs' shared lambdas; every tab's list scrolls the same way.
 */
class TabClickFlow(
    private val listState: LazyListState,
    private val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The values are the click flags; a click either way brings back the top.
        value as Boolean
        listState.scrollToItem(0, 0)
    }
}
