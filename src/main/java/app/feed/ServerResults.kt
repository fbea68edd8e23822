package app.feed

import app.chat.ui.errorMessage
import app.errors.ServerError
import app.errors.ServerErrorCode
import app.remote.core.ApiError
import result.Err
import result.Ok
import result.Result

/**
 * A reply of the feed's API as the feed's use cases hand it on: the value on success, else a
 * ServerError with the app's code for the status and the server's message (as HomeRepository maps
 * it).
 */
fun <T> Result<T>.toServerResult(): Result<T> = when (this) {
    is Ok -> this
    is Err -> Err(ServerError(ServerErrorCode.from((error as ApiError<*>).code), error.errorMessage()))
}
