// Stand-in for Play services' Task (play-services-tasks is an AAR): a result that completes once
// and then tells its listeners, on the main looper.
package com.google.android.gms.tasks

import android.os.Handler
import android.os.Looper

fun interface OnSuccessListener<T> { fun onSuccess(result: T) }
fun interface OnFailureListener { fun onFailure(e: Exception) }

open class Task<T> {
    private var done = false
    private var value: T? = null
    private var error: Exception? = null
    private val listeners = ArrayList<(Task<T>) -> Unit>()

    val isSuccessful: Boolean get() = done && error == null
    val exception: Exception? get() = error
    val result: T
        /**
         * Unlike Play services, whose getResult throws IllegalStateException before completion and
         * RuntimeExecutionException on failure, this stub gives the unset value while incomplete
         * and wraps a failure in a plain RuntimeException.
         */
        @Suppress("UNCHECKED_CAST") get() = if (error != null) throw RuntimeException(error) else value as T

    fun setResult(result: T) = complete(result, null)
    fun setException(e: Exception) = complete(null, e)

    private fun complete(result: T?, e: Exception?) {
        check(!done) { "Task is already complete" }
        value = result; error = e; done = true
        val pending = listeners.toList().also { listeners.clear() }
        pending.forEach { post(it) }
    }

    private fun post(listener: (Task<T>) -> Unit) {
        Handler(Looper.getMainLooper()).post { listener(this) }
    }

    private fun listen(listener: (Task<T>) -> Unit): Task<T> = apply { if (done) post(listener) else listeners.add(listener) }

    fun addOnSuccessListener(listener: OnSuccessListener<in T>): Task<T> = listen { if (it.isSuccessful) listener.onSuccess(it.result) }
    fun addOnFailureListener(listener: OnFailureListener): Task<T> = listen { t -> t.exception?.let { listener.onFailure(it) } }

    companion object {
        @JvmStatic fun <T> forResult(result: T): Task<T> = Task<T>().apply { setResult(result) }
    }
}
