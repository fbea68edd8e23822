/*
 * Maps an HTTP status code to a ServerErrorCode; null and unlisted codes, such as 500 or 403, give
 * ServerError.
 */
package app.errors

object ErrorCodeMapper {
    fun fromStatusCode(code: Int?): ServerErrorCode {
        return when (code) {
            200 -> ServerErrorCode.Success
            401 -> ServerErrorCode.Error401
            404 -> ServerErrorCode.NotFound
            409 -> ServerErrorCode.EmailAlreadyRegistered
            422 -> ServerErrorCode.InvalidEntity
            else -> ServerErrorCode.ServerError
        }
    }
}
