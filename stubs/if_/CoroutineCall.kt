// Stand-ins for the Stream SDK's coroutine call under its obfuscated package if_: l_2 = a Call whose
// work is a suspend block run on a scope, a_2 = the callback it reports to (k = onResult, with the
// call's hf.h_2 result).
package if_

import android.os.Handler
import android.os.Looper
import io.getstream.result.Error
import io.getstream.result.Result
import io.getstream.result.call.Call
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

fun interface a_2<T> {
    fun k(result: hf.h_2<T>)
}

class l_2<T : Any>(
    private val scope: CoroutineScope,
    private val block: suspend (CoroutineScope) -> Result<T>,
) : Call<T> {
    private var job: Job? = null

    override fun execute(): Result<T> = runBlocking { await() }

    override suspend fun await(): Result<T> = try {
        block(scope)
    } catch (e: Exception) {
        Result.Failure(Error.ThrowableError(e.message ?: e.toString(), e))
    }

    @Suppress("UNCHECKED_CAST")
    override fun enqueue(callback: Call.Callback<T>) = enqueue(a_2<T> { callback.onResult(it as Result<T>) })

    /** Runs the block on the scope; the result goes to [callback] on the main looper. */
    fun enqueue(callback: a_2<in T>) {
        job = scope.launch {
            val result = await()
            Handler(Looper.getMainLooper()).post { callback.k(result) }
        }
    }

    override fun cancel() {
        job?.cancel()
    }
}
