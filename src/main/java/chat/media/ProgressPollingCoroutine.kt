/*
 * Reads the controller's MediaPlayer position and duration once per poll interval and publishes
 * progress for one audioHash. It stops when the scope is no longer active, or when the computed
 * position reaches the duration, which first reports completion. The two atomics carry state from
 * one poll to the next. lastPosition holds the last raw position and progressCounter the estimated
 * one, so progress keeps moving while the raw position stalls.
 */
package chat.media

import app.compose.util.isScopeActive
import app.coroutines.delayOrReturn
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.pollProgress(
    controller: PlaybackController,
    lastPosition: AtomicInteger,
    progressCounter: AtomicInteger,
    audioHash: Int
) {
    while (isScopeActive(this)) {
        // requireMediaPlayer builds a new player if an error cleared the old one.
        val mp = (controller.player as NativeMediaPlayer).requireMediaPlayer()
        val currentPosition = mp.currentPosition
        val pollInterval = controller.pollIntervalMs

        // A position that has not moved since the last poll is advanced by the poll interval.
        val effectivePosition = if (currentPosition > 0 && currentPosition == lastPosition.get()) {
            // With an interval of 200 and a stalled raw position of 1000, the counter gives 1200
            // and then 1400; a raw position of 0 is never advanced this way.
            progressCounter.addAndGet(pollInterval.toInt())
        } else {
            progressCounter.set(currentPosition)
            currentPosition
        }

        val durationMs = (controller.player as NativeMediaPlayer).requireMediaPlayer().duration
        val progress = PlaybackProgress(
            positionMs = effectivePosition,
            progress = effectivePosition / durationMs.toFloat(),
            durationMs = durationMs
        )
        controller.updateProgress(audioHash, progress)
        // The raw position is stored rather than the estimate, so the next stall check compares
        // real player positions.
        lastPosition.set(currentPosition)

        if (effectivePosition >= durationMs) {
            controller.logger.d {
                "[pollProgress] #3; finalPosition($effectivePosition) >= durationMs($durationMs)"
            }
            controller.onPlaybackComplete(audioHash)
            break
        }
        delayOrReturn(pollInterval)
    }
}
