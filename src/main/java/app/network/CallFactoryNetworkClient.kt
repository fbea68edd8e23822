/*
 * Runs a request through any OkHttp Call.Factory as a suspending call: the request is converted to
 * an OkHttp request and enqueued asynchronously. When a CallCallback resumes the coroutine, the
 * response is converted and passed to the caller's handler.
 */
package app.network

import adapter.toNetworkResponse
import adapter.toOkHttpRequest
import coil.network.NetworkRequest as EditUserNameViewModel
import app.shared.util.NetworkResponse
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Response

@OptIn(ExperimentalStdlibApi::class)
@JvmExposeBoxed
@JvmInline
value class CallFactoryNetworkClient(val callFactory: Call.Factory) {

    suspend fun <T> execute(
        request: EditUserNameViewModel,
        handler: suspend (NetworkResponse) -> T
    ): T {
        val call = callFactory.newCall(request.toOkHttpRequest())
        // Enqueue the call and suspend until the callback resumes with the response
        val response: Response = suspendCancellableCoroutine { continuation ->
            val callback = CallCallback(call, continuation)
            call.enqueue(callback)
            continuation.invokeOnCancellation(callback)
        }
        // use closes the response after the handler returns or throws, so the handler must finish
        // reading the body before it returns.
        return response.use { handler(it.toNetworkResponse()) }
    }
}
