/*
 * Suspend function object that sets state to true, keeps it there for 2000 ms, sets it to false,
 * waits another 500 ms and then calls onFinished, about 2.5 s in all.
 */
package app.chat.compose

import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState

class FlashDelayCoroutine(
    val onFinished: () -> Unit,
    val state: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.value = true
        // If the coroutine is cancelled during either delay, the delay throws and the remaining
        // steps do not run, so onFinished is not called.
        kotlinx.coroutines.delay(2000)
        state.value = false
        kotlinx.coroutines.delay(500)
        onFinished()
    }
}
