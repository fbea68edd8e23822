package app.progress

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds an upload's progress (0 to 1) for the view that shows it; SuspendRouter kind 4 feeds it.
 */
class ProgressBinder {
    val progress = MutableStateFlow(0f)
}
