/*
 * Appends a fetched page of feed items to the view model state in one dispatch, dropping duplicate
 * ids and recomputing whether more items remain.
 */
package app.feed6

import app.feed.model.FeedListDto
import app.feed.model.FeedResult
import result.Result

class LoadFeedContinuation(
    private val viewModel: FeedViewModel,
    private val items: List<FeedResult>,
    private val result: Result<FeedListDto>
) {
    suspend operator fun invoke() {
        // hasMore uses sizes before deduplication: a count of 30 with 10 old and 10 new items
        // gives true, and a null from getOrNull counts as 0, giving false.
        viewModel.dispatch { state ->
            state.copy(
                items = (state.items + items).distinctBy { it.id },
                hasMore = (result.getOrNull()?.count ?: 0) > state.items.size + items.size
            )
        }
    }
}
