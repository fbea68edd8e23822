// Stand-in for the Stream chat SDK's chat parser (not served), under the name the app's merged
// lambdas use: reads a socket error message ({"error": {"code", "message", "StatusCode"}}) with
// org.json; other classes it does not know fail.
package app.json

import app.socket.EmptyErrorHelper
import app.socket.ParsedError
import io.getstream.result.Error
import io.getstream.result.Result
import org.json.JSONObject

class JsonParser {
    fun parse(type: Class<*>, text: String): Result<Any> = try {
        require(type == EmptyErrorHelper::class.java) { "can't parse ${type.name}" }
        val error = JSONObject(text).optJSONObject("error")
        Result.Success(
            EmptyErrorHelper(
                error?.let { ParsedError(it.optInt("code"), it.optString("message"), it.optInt("StatusCode")) }
            )
        )
    } catch (e: Exception) {
        Result.Failure(Error.ThrowableError(e.message ?: "parse failed", e))
    }
}
