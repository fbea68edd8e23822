/*
 * Puts coroutine calls behind one object. launch resolves its scope, either a ViewModel's
 * viewModelScope or a CoroutineScope, and fills null arguments with launch's own defaults; the
 * trailing mask argument is never read. runBlocking and delay forward to kotlinx, and the effect
 * collectors forward to app.ui.CollectEffects.
 */
package app.ipc

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.store.BaseStore
import app.ui.CollectEffects
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The coroutine calls that view models, flows and screens make under one name: kotlinx's launch,
 * runBlocking and delay (a view model launches in its viewModelScope; the trailing mask of the
 * compiled default-argument form is ignored), and the effect collection of a store's screen.
 */
object CoroutineLauncher {
    @JvmStatic
    fun launch(
        scope: Any,
        context: CoroutineContext? = null,
        start: CoroutineStart? = null,
        block: suspend CoroutineScope.() -> Unit,
        mask: Int = 0,
    ): Job {
        // Any scope that is neither a ViewModel nor a CoroutineScope throws ClassCastException.
        val coroutineScope = if (scope is ViewModel) scope.viewModelScope else scope as CoroutineScope
        // A null context or start becomes EmptyCoroutineContext or CoroutineStart.DEFAULT, the
        // same values launch uses by default.
        return coroutineScope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block)
    }

    /** The same launch with the block as a trailing lambda, as the Kotlin view models call it. */
    fun launch(scope: Any, block: suspend CoroutineScope.() -> Unit): Job = launch(scope, null, null, block)

    /**
     * Blocks the calling thread until the block finishes, then returns its value.
     */
    @JvmStatic
    fun <T> runBlocking(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        kotlinx.coroutines.runBlocking(context, block)

    suspend fun delay(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)

    /**
     * The cast to E is unchecked and erased, so a wrong effect type fails only where onEffect uses
     * it as an E.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun <E> collectEffects(store: BaseStore<*, *>, key: Any?, onEffect: suspend (E) -> Unit) =
        CollectEffects(store, key) { onEffect(it as E) }

    /**
     * The fully qualified call is needed; an unqualified CollectEffects here would resolve to this
     * member and call itself.
     */
    @Composable
    fun CollectEffects(store: BaseStore<*, *>, key: Any?, onEffect: suspend (Any) -> Unit) =
        app.ui.CollectEffects(store, key, onEffect)
}
