/*
 * Handles each emission from the feed flow, which is a result wrapped in another result. An error
 * at either level sets the error message and stops. A success stores the page in a shared list,
 * gathers positive sp_count values and non-empty post ids, and passes them to collectFeeds with a
 * FeedScreenState built over that list.
 */
package app.feed6

import app.feed.model.FeedListDto
import app.feed.model.FeedResult
import app.feed6.FeedScreenState
import result.Result
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import result.Err
import result.Ok

class PostResultProcessor(
    private val viewModel: FeedViewModel,
    private val query: String?,
    private val force: Boolean
) : FlowCollector<Result<Result<FeedListDto>>> {
    suspend fun process(result: Result<Result<FeedListDto>>) {
        when (result) {
            is Result.Err -> {
                viewModel.dispatch { it.copy(errorMessage = result.error.toString()) }
                return
            }
            is Result.Ok -> {
                if (query == null) {
                    // Optimistic entries are cleared only when there is no query.
                    viewModel.dispatch { s -> s.copy(optimistic = emptyList()) }
                }
                // Loading ends here only for the "All" filter.
                if (viewModel.state.value.selectedFilter == "All") viewModel.dispatch { it.copy(loading = false) }
                // The Ref lets FeedScreenState share this same mutable list.
                val list = Ref.ObjectRef<MutableList<FeedResult?>>()
                // The outer Ok wraps an inner result; an inner Err is reported and ends loading.
                val inner = result.value
                if (inner is Result.Err) {
                    viewModel.dispatch { it.copy(errorMessage = inner.error.toString(), loading = false) }
                    return
                }
                list.element = (inner as Result.Ok).value.results.toMutableList()
                // Null items or actors are skipped, and the ArrayList allows removal below, so [3,
                // 0, 3, 5] becomes [3, 5].
                val spIds = list.element.mapNotNull { it?.actor?.userData?.sp_count }.distinct().filterTo(ArrayList()) { it > 0 }
                // For example, ids ["a", "", "a"] give ["a"].
                val postIds = list.element.mapNotNull { it?.id }.distinct().filter(String::isNotEmpty)
                // Values already keyed in userFriendStatusMap are dropped, so [3, 5] with key 3
                // leaves [5].
                spIds.removeAll(viewModel.state.value.userFriendStatusMap.keys)
                val flow = FeedScreenState(list, viewModel, force, result)
                viewModel.collectFeeds(spIds, postIds, flow)
            }
        }
    }

    /**
     * Each flow emission goes straight to process.
     */
    override suspend fun emit(value: Result<Result<FeedListDto>>) = process(value)
}
