// Stand-in for Coil's OkHttp call callback, under the name app/network uses: resumes the waiting
// coroutine with the response or the failure, and cancels the call when the coroutine is cancelled.
package app.network

import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class CallCallback(
    private val call: Call,
    private val continuation: CancellableContinuation<Response>,
) : Callback, (Throwable?) -> Unit {
    override fun onResponse(call: Call, response: Response) = continuation.resume(response)

    override fun onFailure(call: Call, e: IOException) {
        if (!call.isCanceled()) continuation.resumeWithException(e)
    }

    /**
     * Coil catches and ignores any throwable from cancel here; this stub lets it propagate.
     */
    override fun invoke(cause: Throwable?) = call.cancel()
}
