/*
 * Keeps `currentTab` in step with the screen provider. It suspends for as long as the
 * `currentScreen` flow keeps running.
 */
package app.home

import androidx.compose.runtime.MutableState
import app.analytics.ScreenResultProvider
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map

suspend fun CurrentScreenCoroutine(
    screenResultProvider : ScreenResultProvider,
    store: MutableState<HomeScreenState>
){
    // If a map has no "currentScreen" entry, the lookup gives null, which
    // `filterIsInstance<String>()` drops along with any other non-String value. `copy` keeps the
    // other state fields as they are.
    screenResultProvider.currentScreen
        .map { it["currentScreen"] }
        .filterIsInstance<String>()
        .collect { intent ->
            store.value = store.value.copy(currentTab = intent)
        }
}
