/*
 * Each emitted search result becomes one reduceState call on CreatePostViewModel, and both
 * branches clear isLoading. An Err leaves any earlier suggestionError in place, while an Ok always
 * rewrites it.
 */
package app.post.compose

import app.feed.model.UserDetails
import app.remote.core.ApiError
import kotlinx.coroutines.flow.FlowCollector
import result.Err
import result.Ok
import result.Result

/**
 * Puts a user search's result into the composer's state: the users found (with a "no results"
 * text when there are none), or the error, which also clears the suggestions. [kind] is the
 * number the merged collector was built with.
 */
class SearchUsersAction(
    private val viewModel: CreatePostViewModel,
    val kind: Int,
    private val searchTerm: String,
) : FlowCollector<Result<List<UserDetails>>> {
    override suspend fun emit(value: Result<List<UserDetails>>) {
        viewModel.reduceState { state ->
            when (value) {
                is Ok -> state.copy(
                    isLoading = false,
                    suggestedUsers = value.value,
                    suggestionError = if (value.value.isEmpty()) {
                        "We can\u2019t find any results for \u2018" + searchTerm.replace("#", "") + "\u2019"
                    } else {
                        // A non-empty list clears any earlier no-results text; an empty result for
                        // searchTerm "#sam" reads "We can't find any results for 'sam'", with
                        // every # removed.
                        null
                    },
                )
                is Err -> state.copy(
                    isLoading = false,
                    errorMessage = (value.error as ApiError<*>).message,
                    suggestedUsers = emptyList(),
                )
            }
        }
    }
}
