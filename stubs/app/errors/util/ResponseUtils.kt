// Stand-in for the Stream chat SDK's error helpers (not served), under the name the app's merged
// lambdas use: an error made from a chat error code, and the throwable an error carries.
package app.errors.util

import app.errors.ChatError
import app.errors.codes.ErrorCode
import io.getstream.result.Error
import io.getstream.result.extractCause

object ResponseUtils {
    fun errorOf(companion: ChatError.Companion, code: ErrorCode, statusCode: Int = -1, cause: Throwable? = null): ChatError =
        ChatError(code.description, code.code, statusCode, cause)

    fun messageOf(error: Error): Throwable = error.extractCause() ?: Throwable(error.message)
}
