// Stand-in for the Stream chat SDK's network error (not served), under the name the app's merged
// lambdas use: the message, the chat error code and the HTTP status, and what caused it.
package app.errors

data class ChatError(val message: String, val code: Int, val statusCode: Int, val cause: Throwable? = null) {
    companion object
}
