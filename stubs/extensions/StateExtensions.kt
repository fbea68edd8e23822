// Stand-in for the Stream chat Compose SDK's flow-to-state helper (not served): a state that starts
// at the initial value and takes each value the flow emits, collected in the given scope.
package extensions

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

fun <T> Flow<T>.asState(scope: CoroutineScope, initial: T): MutableState<T> {
    val state = mutableStateOf(initial)
    scope.launch { collect { state.value = it } }
    return state
}
