// Stands for: the Stream chat Compose message list's scroll-to-bottom action (a shrinker-merged
// lambda, kind 18), handed to the list's onScrollToBottom.
package scrolling

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.IntState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScrollAction(
    private val coroutineScope: CoroutineScope,
    private val firstVisibleItemIndex: IntState,
    private val lazyListState: LazyListState,
    private val kind: Int
) : () -> Unit {
    // The message list is drawn bottom-up, so its bottom is item 0.
    override fun invoke() {
        coroutineScope.launch { lazyListState.animateScrollToItem(0) }
    }
}
