/*
 * Submits the current username, showing loading while the flow runs and collecting each result.
 */
package app.editusername

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal suspend fun EditUserNameViewModel.submitUsername() {
    reduceState { copy(showUsernameError = false) }

    // A thrown exception ends the flow without reaching the collector, and onCompletion still
    // hides loading.
    setUsernameUseCase(state.value.username)
        .catch { }
        .onStart { observeUsername() }
        .onCompletion { handleUsernameError() }
        .collect(UsernameEventCollector(this))
}
