// Stand-in for the Stream SDK's Call extensions (not served) under the names the message list's
// actions and the composer use: a result handed on, and work before or after a call.
package calls

import io.getstream.result.Result
import io.getstream.result.call.Call
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Runs the call and hands its result to [handler]. */
suspend fun <T : Any> subscribeResult(call: Call<T>, handler: (Result<T>) -> Unit) {
    handler(call.await())
}

/** A call that runs [onStart] in [scope] before the work. */
fun <T : Any> doOnStart(call: Call<T>, scope: CoroutineScope, onStart: suspend () -> Unit): Call<T> =
    object : Call<T> by call {
        // Unlike Stream's doOnStart call, execute skips onStart.
        override fun execute(): Result<T> = call.execute()
        override fun enqueue(callback: Call.Callback<T>) { scope.launch { onStart(); call.enqueue(callback) } }
        override suspend fun await(): Result<T> { onStart(); return call.await() }
    }

/** A call that runs [onResult] in [scope] with the result before handing it on. */
fun <T : Any> doOnResult(call: Call<T>, scope: CoroutineScope, onResult: suspend (Result<T>) -> Unit): Call<T> =
    object : Call<T> by call {
        override fun enqueue(callback: Call.Callback<T>) {
            call.enqueue { result -> scope.launch { onResult(result); callback.onResult(result) } }
        }
        // execute is delegated, so unlike Stream's doOnResult it skips onResult.
        override suspend fun await(): Result<T> = call.await().also { onResult(it) }
    }

object CallExtensions {
    @JvmStatic
    fun <T : Any> doOnStart(call: Call<T>, scope: CoroutineScope, onStart: suspend () -> Unit): Call<T> = calls.doOnStart(call, scope, onStart)
}
