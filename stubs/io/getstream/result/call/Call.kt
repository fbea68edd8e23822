// Stand-in for the Stream SDK's Call: work that runs when executed or enqueued. Enqueued calls run
// on a background thread and report on the main looper, as the SDK's do.
package io.getstream.result.call

import android.os.Handler
import android.os.Looper
import io.getstream.result.Error
import io.getstream.result.Result
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

interface Call<T : Any> {
    fun execute(): Result<T>
    fun enqueue(callback: Callback<T>)
    fun enqueue() = enqueue(Callback { })
    fun cancel()
    suspend fun await(): Result<T>

    fun interface Callback<T : Any> {
        fun onResult(result: Result<T>)
    }
}

/** A call whose work is a plain function; failures become Result.Failure. */
class WorkCall<T : Any>(private val work: () -> T) : Call<T> {
    private val canceled = AtomicBoolean(false)

    override fun execute(): Result<T> = try {
        Result.Success(work())
    } catch (e: Exception) {
        Result.Failure(Error.ThrowableError(e.message ?: e.toString(), e))
    }

    override fun enqueue(callback: Call.Callback<T>) {
        executor.execute {
            val result = execute()
            if (!canceled.get()) main.post { if (!canceled.get()) callback.onResult(result) }
        }
    }

    override fun cancel() = canceled.set(true)

    override suspend fun await(): Result<T> = withContext(Dispatchers.IO) { execute() }

    private companion object {
        val executor = Executors.newCachedThreadPool { r -> Thread(r, "stream-call").apply { isDaemon = true } }
        val main by lazy { Handler(Looper.getMainLooper()) }
    }
}
