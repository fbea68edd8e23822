/*
 * A composable bridge from a view model's sideEffect flow to a suspend callback.
 */
package app.ipc

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.store.BaseViewModel

/**
 * Hands each side effect of [viewModel] to [onEffect] while the calling screen is shown; a new
 * [key] restarts the collection.
 */
@Composable
fun IpcEffect(viewModel: BaseViewModel<*, *>, key: Any?, onEffect: suspend (Any?) -> Unit) {
    // A new viewModel or key cancels the running collection and starts a new one; leaving the
    // composition cancels it.
    LaunchedEffect(viewModel, key) {
        viewModel.sideEffect.collect { onEffect(it) }
    }
}
