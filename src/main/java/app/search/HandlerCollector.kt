/*
 * Turns one search reply into SearchViewModel state. Both branches clear the loading and
 * in-progress flags, so the spinner stops on success and on failure alike.
 */
package app.search

import app.errors.ApiError
import app.mapper.ModelMapper
import dto.search.SearchResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import result.Err
import result.Ok
import result.Result

/**
 * Collects the reply to the search for [query] ([kind] 4): its users, tags and posts become the
 * screen's results and the query a recent search; a failure becomes the screen's error.
 */
internal class HandlerCollector(
    private val viewModel: SearchViewModel,
    private val query: String,
    private val scope: CoroutineScope,
    private val kind: Int,
) : FlowCollector<Result<SearchResponse>> {
    override suspend fun emit(value: Result<SearchResponse>) {
        // An Err shows the ApiError's message, or the error's toString() when the error is of
        // another type or has no message.
        when (value) {
            is Ok -> {
                val data = value.value.data
                // The query is saved as a recent search before the state changes, even when the
                // reply carries no data.
                viewModel.userStorage.addRecentItem(query, null)
                viewModel.updateState {
                    // A null data block still marks results as available, with every list null;
                    // posts that parseDocument maps to null are dropped.
                    copy(
                        searchResultsAvailable = true,
                        searchUserResults = data?.users,
                        searchHashtagResults = data?.hashtags,
                        searchPostResults = data?.posts?.mapNotNull { with(ModelMapper) { it.parseDocument() } },
                        isLoading = false,
                        isSearchInProgress = false,
                    )
                }
            }
            is Err -> viewModel.updateState { copy(errorMessage = (value.error as? ApiError)?.message ?: value.error.toString(), isLoading = false, isSearchInProgress = false) }
        }
    }
}
