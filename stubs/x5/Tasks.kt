// Play services' Tasks under their obfuscated package x5 (the stand-in com.google.android.gms.tasks
// does the work): k_2 = Task (m = isSuccessful, i = getResult), n_2.e = Tasks.forResult, c_2 =
// Continuation (h = then), j_2 = SuccessContinuation (t = then), f_2 = OnCompleteListener (e).
package x5

import com.google.android.gms.tasks.Task

open class k_2<T> : Task<T>() {
    fun m(): Boolean = isSuccessful
    fun i(): T = result
}

object n_2 {
    @JvmStatic
    fun <T> e(value: T): k_2<T> = k_2<T>().apply { setResult(value) }

    /** Tasks.forException. */
    @JvmStatic
    fun d(exception: Exception): k_2<Any?> = k_2<Any?>().apply { setException(exception) }
}

interface c_2<A, B> {
    fun h(value: k_2<A>): B
}

interface j_2<A, B> {
    fun t(value: A): k_2<B>
}

interface f_2<T> {
    fun e(task: k_2<T>)
}

/** TaskCompletionSource: the task it completes. */
class l_2 {
    val task = k_2<Any?>()
}
