/*
 * Debounces the username availability check for the edit view model, keeping the loading flag on
 * while the request runs and turning it off afterwards.
 */
package app.editusername

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart

/**
 * Checks the typed username's availability (POST username_availability) a second after the last
 * keystroke; the previous check is cancelled, so only the latest text is judged.
 */
internal suspend fun EditUserNameViewModel.validateUsername() {
    job?.cancel()
    // Stores this coroutine's own job, so the next call cancels this one even while it sits in the
    // one-second (1000 ms) delay.
    job = kotlinx.coroutines.currentCoroutineContext()[kotlinx.coroutines.Job]
    delay(1000)
    usernameAvailabilityUseCase(state.value.username)
        .onStart { reduceState { copy(showLoading = true) } }
        .catch { reduceState { copy(showLoading = false) } }
        .collect(UsernameValidationCollector(this))
    // Runs once collect completes, so the flag also clears on success; catch only clears it when
    // the flow fails.
    reduceState { copy(showLoading = false) }
}
