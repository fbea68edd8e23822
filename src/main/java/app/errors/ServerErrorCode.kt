/*
 * Lists the status meanings the app tells apart. Both companion functions forward to
 * ErrorCodeMapper, so they always agree for the same code, null included.
 */
package app.errors

/**
 * What the server's reply status means to the app; ErrorCodeMapper reads it from the status.
 */
enum class ServerErrorCode {
    Success,
    Error401,
    NotFound,
    EmailAlreadyRegistered,
    InvalidEntity,
    ServerError;

    companion object {
        fun fromStatusCode(code: Int?): ServerErrorCode = ErrorCodeMapper.fromStatusCode(code)

        fun from(code: Int?): ServerErrorCode = ErrorCodeMapper.fromStatusCode(code)
    }
}
