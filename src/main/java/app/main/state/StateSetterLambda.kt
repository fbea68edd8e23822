/*
 * Maps every observed value to the flag: only Boolean false raises it, and true, null or any other
 * value lowers it.
 */
package app.main.state

import androidx.compose.runtime.MutableState

/**
 * The root screen's observer of MainActivity's connection state (kind 15): the flag it sets shows
 * the waiting-for-network overlay, so it is raised while the app is offline.
 */
class StateSetterLambda(private val state: MutableState<Boolean>, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        state.value = value == false
    }
}
