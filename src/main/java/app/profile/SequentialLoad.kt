/*
 * Sets loading, then stores items and clears loading in a second update.
 */
package app.profile

internal suspend fun FeedViewModel.sequentialLoad(items: List<Reaction2>) {
    reduceState { it.copy(isLoading = true) }
    reduceState { it.copy(items = items, isLoading = false) }
}
