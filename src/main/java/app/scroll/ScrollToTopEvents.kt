/*
 * Sends scroll requests through a shared flow with no replay, so a request made while nobody is
 * observing is lost.
 */
package app.scroll

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Requests that the shown list go back to its top (a tab chosen again), which the feed and match
 * screens follow while they show.
 */
class ScrollToTopEvents {
    /**
     * One buffer slot lets tryEmit succeed while a collector is still scrolling; any further
     * request made in that time is dropped.
     */
    private val requests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    val events: SharedFlow<Unit> get() = requests

    /** Asks the shown list to scroll to its top. */
    fun scrollToTop() {
        requests.tryEmit(Unit)
    }

    /** Scrolls [state] to its top on each request, for as long as the caller collects. */
    suspend fun observe(state: ScrollState) {
        // Each observe suspends until it is cancelled: a ScrollState jumps straight to 0, while a
        // list animates to item 0.
        requests.collect { state.scrollTo(0) }
    }

    suspend fun observe(state: LazyListState) {
        requests.collect { state.animateScrollToItem(0) }
    }
}
