// Stand-in for lifecycle-runtime-compose (androidx.lifecycle.compose) on the stand-in UI runtime:
// the screen is always at least started, so this collects as collectAsState does.
package androidx.lifecycle.compose

import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Both owner arguments are ignored; the library pauses collecting below minActiveState.
 */
fun <T> StateFlow<T>.collectAsStateWithLifecycle(lifecycleOwner: Any? = null, minActiveState: Any? = null,
    context: CoroutineContext = EmptyCoroutineContext,
): State<T> = collectAsState(context)

fun <T> Flow<T>.collectAsStateWithLifecycle(initialValue: T, lifecycleOwner: Any? = null, minActiveState: Any? = null,
    context: CoroutineContext = EmptyCoroutineContext,
): State<T> = collectAsState(initialValue, context)
