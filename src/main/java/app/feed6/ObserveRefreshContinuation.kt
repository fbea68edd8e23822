/*
 * Applies StateReducer to the state first. It then adds a listener to the handler and calls
 * handler.a() and r7.n_2 while holding the handler's monitor, so these steps cannot interleave
 * with other code locked on it.
 */
package app.feed6

import app.feed6.FeedViewModel
import kotlinx.coroutines.CoroutineScope

class ObserveRefreshContinuation(
    private val viewModel: FeedViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.updateState(StateReducer(viewModel, 0))
        val listener = r7.p_2(viewModel, 1)
        val handler = viewModel.remoteConfig.g
        // Registers the listener and starts the handler
        synchronized(handler) {
            handler.a.add(listener)
            handler.a()
            r7.n_2(handler, listener)
        }
    }
}
