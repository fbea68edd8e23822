/*
 * Two small composables: one collects a store's flow inside a LaunchedEffect, and the other shows
 * an indeterminate spinner.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.store.BaseStore

/**
 * Hands each effect that [store] emits (its emitValue) to [onEffect] while the screen shows; a new
 * [key] starts the collection over.
 */
@Composable
fun CollectEffects(store: BaseStore<*, *>, key: Any? = null, onEffect: suspend (Any) -> Unit) {
    // Restarts when store or key changes and is cancelled when the caller leaves composition. A
    // slow onEffect holds up the next value.
    LaunchedEffect(store, key) {
        store.intentFlow.collect { effect -> onEffect(effect) }
    }
}

/** Shown while a list refreshes from its first page: the refresh's progress indicator. */
@Composable
fun RefreshingEffect() {
    androidx.compose.material3.CircularProgressIndicator()
}
