/*
 * Non-data API error; DEFAULT is one shared instance with no cause or message.
 */
package app.errors

class UnknownError(
    cause: Throwable? = null,
    message: String? = null,
) : ApiError(
    cause = cause,
    message = message,
) {
    companion object {
        val DEFAULT: UnknownError = UnknownError(
            cause = null,
            message = null,
        )
    }
}
