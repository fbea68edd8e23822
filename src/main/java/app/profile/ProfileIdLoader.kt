/*
 * Loads the page for the current user id, discarding every emission and swallowing any upstream
 * error.
 */
package app.profile

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart

internal suspend fun ProfileViewModel.loadProfileId() {
    pageUseCase
        .loadPage(state.value.userId.toInt())
        .onStart { }
        .catch { }
        .collect { }
}
