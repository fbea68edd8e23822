package effects

import androidx.compose.runtime.Composable
import app.store.BaseStore

/**
 * Hands each effect that [viewModel] emits to [onEffect] while the screen shows, as the effect type
 * the screen handles; a new [key1] starts the collection over (app.ui's CollectEffects).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun <E> collectEffects(viewModel: BaseStore<*, *>, key1: Any?, onEffect: suspend (E) -> Unit) =
    app.ui.CollectEffects(viewModel, key1) { onEffect(it as E) }
