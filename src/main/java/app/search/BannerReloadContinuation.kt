package app.search

import androidx.lifecycle.viewModelScope
import app.dispatch3.ActionDispatcher
import kotlinx.coroutines.launch

suspend fun SearchViewModel.reloadBanner(key: String) {
    // Publish the new state before the load starts, so it is visible while the replacement job
    // runs.
    updateState(ActionDispatcher(5))
    // Replace any banner load that is still running with a new one
    searchJob?.cancel()
    searchJob = viewModelScope.launch(block = DelayedFetchLambda(this@reloadBanner, key))
}
