/*
 * API error with a cause and message; toString reports it as Internal(...).
 */
package app.errors

data class InternalError(
    override val cause: Throwable? = null,
    override val message: String? = null,
) : ApiError(
    cause = cause,
    message = message,
) {
    override fun toString(): String = "Internal(cause=$cause, message=$message)"
}
