/*
 * Sealed Throwable base for API failures, passing cause and message through.
 */
package app.errors

sealed class ApiError(cause: Throwable? = null, message: String? = null) : Throwable(
    cause = cause,
    message = message,
)
