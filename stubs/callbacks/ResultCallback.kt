// Stand-in for the Stream chat SDK's call callbacks (not served) under the names the message list
// and the composer use: a call's result, run on success or logged on failure by the controller.
package callbacks

import app.messagelist.GiphyHandler
import io.getstream.result.Result
import io.getstream.result.call.Call

/** Runs [onSuccess] when the call succeeds; a failure goes to [handler]'s error (kind 3: mark unread). */
class ResultCallback<T : Any>(val onSuccess: () -> Unit, val kind: Int, val handler: GiphyHandler) : Call.Callback<T> {
    override fun onResult(result: Result<T>) {
        when (result) {
            is Result.Success -> onSuccess()
            is Result.Failure -> handler.onError("markUnread", result.value)
        }
    }
}

/** The composer's send result (kind 1): a failure is logged; the failed message stays in the channel to resend. */
class SendMessageCallback(val kind: Int) : Call.Callback<io.getstream.chat.android.models.Message> {
    override fun onResult(result: Result<io.getstream.chat.android.models.Message>) {
        if (result is Result.Failure) logging.StreamLog.log("Could not send message: " + result.value.message)
    }
}
