package app.chat.compose

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ToggleAfterDelay(
	private val stage: () -> Unit,
	private val visibilityState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
	/**
	 * Visibility is set true before the first delay, so the item shows at once; stage runs only
	 * after both delays, about 2.5 s in all.
	 */
	override suspend fun invoke(scope: CoroutineScope) {
		// Show for two seconds, hide, then run the next stage after a short pause
		visibilityState.value = true
		delay(2000L)
		visibilityState.value = false
		delay(500L)
		stage()
	}
}
