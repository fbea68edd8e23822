/*
 * Models an error reply that nests the server's own error body. For example, a 404 whose body is
 * {"message":"Not found"} gives status 404 with error.message set to that text, while the outer
 * message stays null. statusCode and code both read status; cause and detail both read error.
 */
package app.remote.core

import kotlinx.serialization.Serializable

/**
 * A failed call: the reply's HTTP status, and the error body that the server sent with it (read
 * as an ApiError<Unit> itself, whose message is the server's text).
 */
@Serializable
data class ApiError<T>(
    val status: Int? = null,
    val error: ApiError<Unit>? = null,
    val message: String? = null,
) {
    val statusCode: Int? get() = status

    val code: Int? get() = status

    val cause: ApiError<Unit>? get() = error

    val detail: ApiError<Unit>? get() = error
}

/** The error of a call that failed with [status], carrying the error body that came with it. */
fun ApiError(status: Int?, error: ApiError<Unit>?): ApiError<Unit> = ApiError<Unit>(status, error, null)
