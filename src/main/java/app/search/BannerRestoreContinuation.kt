package app.search

import app.profile.StateReducer

suspend fun SearchViewModel.restoreBanner(key: String) {
    // Copies the current results, treating a missing list as empty, so the stored list is never
    // mutated in place.
    val p = ((state.value as SearchScreenState).searchPostResults ?: emptyList()).toMutableList()
    val req = pendingRequests[key]
    // Reinserts a pending item at its recorded position and drops the entry; an index past the
    // list size throws.
    if (req != null) {
        p.add(req.first, req.second)
        pendingRequests.remove(key)
    }
    updateState(StateReducer(p, 14))
}
