/*
 * Keeps screen state in step with a stored notify flag and handles intents that toggle it or clear
 * the error. On creation it mirrors the repository flow into state. ClickNotify clears the error,
 * then sends the inverted flag through the use case with retryWithAuth, storing the new flag on
 * emission or the error text on failure.
 */
package app.match

import app.network.retryWithAuth
import app.storage.StorageRepository
import app.store.BaseStore
import app.usecase.NotifyOnMatchUseCase
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class MatchViewModel(val storageRepository: StorageRepository,
                     private val notifyOnMatchUseCase: NotifyOnMatchUseCase
): BaseStore<MatchState, MatchIntent>(MatchState()) {
    init {
        launch {
            // Each value the repository emits overwrites notifyOnMatch, so storage changes also
            // show up in state.
            storageRepository.notifyOnMatch.collect { enabled ->
                reduceState { current -> current.copy(notifyOnMatch = enabled) }
            }
        }
    }
    override fun handleIntent(intent: MatchIntent) {
        launch {
            when (intent) {
                is ClickNotify -> {
                    // The two launches run concurrently, so the error clear is not guaranteed to
                    // finish before the request starts.
                    this@MatchViewModel.launch {
                        reduceState { current -> current.copy(errorMessage = null) }
                    }
                    this@MatchViewModel.launch {
                        // the requested setting is the inverse of the current one
                        val notify = !state.value.notifyOnMatch
                        notifyOnMatchUseCase(notify)
                            .retryWithAuth()
                            .onStart { }
                            .catch { e ->
                                reduceState { current -> current.copy(errorMessage = e.message ?: e.toString()) }
                            }
                            .collect {
                                // State changes only when the use case emits. For example, a false
                                // flag sends true and then stores true.
                                reduceState { current -> current.copy(notifyOnMatch = notify) }
                            }
                    }
                }
                is ClearErrors -> reduceState { current -> current.copy(errorMessage = null) }
            }
        }
    }
}
