package app.account2

import app.errors.ServerError
import app.errors.ServerErrorCode

/**
 * The server error under the parameter names that the block, ice-breaker, set_social and
 * delete-account calls pass.
 */
internal fun ServerError(serverErrorCode: ServerErrorCode?, userMessage: String?): ServerError =
    ServerError(code = serverErrorCode, message = userMessage)
