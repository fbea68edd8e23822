/*
 * Runs one badge's entrance sequence: shows it, waits a stagger based on its list position, then
 * steps the shared scale target through intermediate, rest, jump and rest values, one duration
 * apart.
 */
package app.chat.compose

import androidx.compose.runtime.MutableState

class BadgeAnimationCoroutine(
    private val itemIndex: Int,
    private val durationMillis: Int,
    private val delayFactor: Float,
    private val intermediateScale: Float,
    private val jumpTarget: Float,
    private val visibilityState: MutableState<Boolean>,
    private val scaleState: MutableState<Float>
) {
    suspend fun run() {
        // Show the badge, then wait a delay staggered by its position in the list
        visibilityState.value = true
        // Stagger grows with position: duration 300, factor 0.1 and index 3 wait 90 ms, while
        // index 0 starts at once.
        kotlinx.coroutines.delay(
            (durationMillis * delayFactor * itemIndex).toLong()
        )

        // Scale oscillation phase
        scaleState.value = intermediateScale
        kotlinx.coroutines.delay(durationMillis.toLong())
        scaleState.value = 1.0f
        kotlinx.coroutines.delay(durationMillis.toLong())
        scaleState.value = jumpTarget
        kotlinx.coroutines.delay(durationMillis.toLong())
        scaleState.value = 1.0f
    }
}
