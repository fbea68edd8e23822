/*
 * API error carrying an optional ServerErrorCode and message, never a cause.
 */
package app.errors

data class ServerError(
    val code: ServerErrorCode? = null,
    override val message: String? = null,
) : ApiError(
    cause = null,
    message = message,
)
