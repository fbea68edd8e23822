/*
 * While the owner's lifecycle is at least minState, collects the flow with the collector wrapped
 * in a SuspendRouter, restarting after each drop below that state.
 */
package app.store

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.auth.flow.SuspendRouter
import kotlinx.coroutines.flow.Flow

class LifecycleCollector<T : Any>(
    private val lifecycleOwner: LifecycleOwner,
    private val minState: Lifecycle.State,
    private val flow: Flow<T>,
    private val collector: suspend (T) -> Unit
) {
    /**
     * Suspends until the owner's lifecycle is destroyed.
     */
    suspend fun run() {
        lifecycleOwner.lifecycle.repeatOnLifecycle(minState) {
            flow.collect(SuspendRouter(collector))
        }
    }
}
