/*
 * Draws the feed entry at index through adapter.FeedItem, passing on the reload flag, the sheet
 * state and both callbacks unchanged.
 */
package app.feed6

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.feed.action.PostActionsState
import app.feed.model.FeedResult

@Composable
fun LazyItemScope.ListItemContent(
    feedItems: List<FeedResult>,
    adapter: FetchItemRequest,
    shouldReload: Boolean,
    sheetState: PostActionsState,
    onClickableList: (Int) -> Unit,
    on: (Int) -> Unit,
    index: Int,
) {
    val item = feedItems[index]
    // Only the first entry gets this 6 dp top gap. Spacing between later entries is left to
    // FeedItem.
    if (index == 0) Spacer(Modifier.height(6.dp))
    adapter.FeedItem(
        item = item,
        shouldReload = shouldReload,
        sheetState = sheetState,
        onClickableList = onClickableList,
        on,
    )
}
