/*
 * Dispatches a CopyStateUpdate built from the query, the flag true and 1.
 */
package app.feed6

import app.profile.CopyStateUpdate

class PostSubmitContinuation(
    private val store: FeedViewModel,
    private val query: String?
) {
    suspend operator fun invoke() {
        store.dispatch(CopyStateUpdate(query, true, 1))
    }
}
