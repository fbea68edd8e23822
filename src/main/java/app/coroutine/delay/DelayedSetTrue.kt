package app.coroutine.delay

import kotlinx.coroutines.delay

// Waits three seconds, then sets the owner's flag to true.
suspend fun setTrueAfterDelay(state: DelayedOwner) {
    // delay is cancellable. If cancelled during the wait, the flag is never set.
    delay(3000L)
    state.ready.value = true
}
