/*
 * Writes a fixed value into a shared state chosen by kind: null for 5, 7 and 8, true for 6, and
 * false for all others, including unknown kinds.
 */
package app.feed5

import androidx.compose.runtime.MutableState

class DialogVisibilitySetter(
    private val visibilityState: MutableState<Any?>,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> visibilityState.value = false
            1 -> visibilityState.value = false
            2 -> visibilityState.value = false
            3 -> visibilityState.value = false
            4 -> visibilityState.value = false
            // Because the state holds Any?, null is a third value distinct from false.
            5 -> visibilityState.value = null
            6 -> visibilityState.value = true
            7 -> visibilityState.value = null
            8 -> visibilityState.value = null
            9 -> visibilityState.value = false
            10 -> visibilityState.value = false
            else -> visibilityState.value = false
        }
    }
}
