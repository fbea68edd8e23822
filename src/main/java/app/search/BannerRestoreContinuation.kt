package app.search

import app.profile.StateReducer

suspend fun SearchViewModel.restoreBanner(key: String) {
    // Copies the current results, treating a missing list as empty, so the stored list is never
    // mutated in place.
    val p = ((state.value as SearchScreenState).searchPostResults ?: emptyList()).toMutableList()
    val req = pendingRequests[key]
    // Reinserts a pending item at its recorded position, capped at the list's size, and drops the
    // entry.
    if (req != null) {
        p.add(req.first.coerceAtMost(p.size), req.second)
        pendingRequests.remove(key)
    }
    updateState(StateReducer(p, 14))
}
