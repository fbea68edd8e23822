/*
 * Each binder owns one Progress, readable as a StateFlow that starts at 0 and then holds whatever
 * value update last received.
 */
package app.progress

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds an upload's progress (0 to 1) for the view that shows it; SuspendRouter kind 4 feeds it.
 */
class ProgressBinder {
    val progress = Progress()

    /** The progress value and its update. */
    class Progress {
        private val mutableValue = MutableStateFlow(0f)
        val value: StateFlow<Float> = mutableValue.asStateFlow()

        fun update(progress: Float) {
            // The value is stored as given, with no clamping to the 0 to 1 range.
            mutableValue.value = progress
        }
    }
}
