/*
 * Dispatches a CopyStateUpdate built from the query, the flag false and 1.
 */
package app.feed6

import app.profile.CopyStateUpdate

class SubmitErrorContinuation(
    private val viewModel: FeedViewModel,
    private val query: String?
) {
    suspend operator fun invoke() {
        viewModel.dispatch(CopyStateUpdate(query, false, 1))
    }
}
