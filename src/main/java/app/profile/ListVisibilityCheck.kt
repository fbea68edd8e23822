package app.profile

import androidx.compose.foundation.lazy.LazyListState

/**
 * Builds the check used for the list at [index]: for 0 to 3 it tells
 * whether the last item of the list is visible.
 */
fun LazyListState.lastItemVisibleCheck(index: Int): () -> Boolean = when (index) {
    // Index 0 and indexes 1 to 3 use the same check: the last visible item's index equals
    // totalItemsCount - 1.
    0 -> {
        {
            val layoutInfo = layoutInfo
            // An empty visible list yields false, not true.
            layoutInfo.visibleItemsInfo.lastOrNull()?.let { last ->
                last.index == layoutInfo.totalItemsCount - 1
            } ?: false
        }
    }
    1,
    2,
    3 -> {
        {
            val layoutInfo = layoutInfo
            layoutInfo.visibleItemsInfo.lastOrNull()?.let { last ->
                last.index == layoutInfo.totalItemsCount - 1
            } ?: false
        }
    }
    else -> {
        { d.a() }
    }
}
