// Stand-in for the Stream SDK's io.getstream.result (not served): a call's outcome, a value or an
// error.
package io.getstream.result

sealed class Result<out A : Any> {
    data class Success<A : Any>(val value: A) : Result<A>()
    data class Failure(val value: Error) : Result<Nothing>()

    val isSuccess: Boolean get() = this is Success

    fun getOrNull(): A? = (this as? Success)?.value
    fun errorOrNull(): Error? = (this as? Failure)?.value

    fun onSuccess(action: (A) -> Unit): Result<A> = also { if (it is Success) action(it.value) }
}

sealed class Error {
    abstract val message: String

    data class ThrowableError(override val message: String, val cause: Throwable) : Error()
}

/** The throwable behind an error, if it has one. */
fun Error.extractCause(): Throwable? = (this as? Error.ThrowableError)?.cause
