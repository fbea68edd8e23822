/*
 * Sets an error message naming the item's id, then replaces the state's items with the shared
 * list's non-null entries.
 */
package app.feed6

import app.feed.model.FeedResult
import kotlin.jvm.internal.Ref

class LoadItemContinuation(
    private val viewModel: FeedViewModel,
    private val result: FeedResult,
    private val query: Ref.ObjectRef<MutableList<FeedResult?>>
) {
    suspend operator fun invoke() {
        viewModel.dispatch { s -> s.copy(errorMessage = "Failed to load item: ${result.id}") }
        // query.element is read at call time, and filterNotNull turns [a, null, b] into [a, b].
        viewModel.dispatch { s -> s.copy(items = query.element.filterNotNull()) }
    }
}
