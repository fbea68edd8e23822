/*
 * Calls storage.n(), cache.a() and apiCall.execute() in that order; apiCall must be an ApiCall or
 * the cast throws. It then enqueues a request built from client and posts ClearedSideEffect.
 */
package app.feed6

import app.sync3.ApiCall
import kotlinx.coroutines.CoroutineScope

class SendRequestContinuation(
    private val viewModel: FeedViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.storage.n()
        viewModel.cache.a()
        (viewModel.apiCall as ApiCall).execute()
        val client = viewModel.client
        val callback = E3.k_2(15)
        val request = yb.D_2(client, true, null)
        `if`.l_2(client.i, request).enqueue(n9.a_2(callback, 0))
        viewModel.postSideEffect(ClearedSideEffect)
    }
}
