/*
 * Runs a timed follow confirmation. When the screen state reports isFollowing, it sets the loading
 * flag, waits three seconds, then clears loading and sets completed. Otherwise it changes nothing.
 */
package app.chat.ui2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedFlagCoroutine(
    private val state: SearchHashtagScreenState,
    private val loadingState: MutableState<Boolean>,
    private val completedState: MutableState<Boolean>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (state.isFollowing) {
            loadingState.value = true

            // delay can be cancelled. If the coroutine is cancelled during the wait, loadingState
            // stays true and completedState is never set.
            delay(3000)

            loadingState.value = false
            completedState.value = true
        }
    }
}
