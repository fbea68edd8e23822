// Compose runtime's int-state write (MutableIntState.setValue as compiled) under the name the merged
// callback uses.
package snapshot

import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableIntState

fun updateIntState(state: IntState, value: Int) {
    (state as MutableIntState).intValue = value
}
