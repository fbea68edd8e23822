// Stand-in for the Stream chat Compose SDK's message list result handlers (not served) under the
// names the message list's actions use: a failed action goes to the controller's error (kinds: 0
// pin, 1 unpin, 2 resend, 3 mute; a reaction's 0 delete, 1 send); a success changes the channel,
// which the controller reloads on the service's event.
package handlers

import app.messagelist.GiphyHandler
import io.getstream.chat.android.models.Reaction
import io.getstream.result.Result

class CallResultHandler(val handler: GiphyHandler, val kind: Int) : (Result<*>) -> Unit {
    override fun invoke(result: Result<*>) {
        if (result is Result.Failure) handler.onError(listOf("pinMessage", "unpinMessage", "resendMessage", "muteUser").getOrElse(kind) { "action" }, result.value)
    }
}

class ReactionResultHandler(val handler: GiphyHandler, val reaction: Reaction, val kind: Int) : (Result<*>) -> Unit {
    override fun invoke(result: Result<*>) {
        if (result is Result.Failure) handler.onError(if (kind == 0) "deleteReaction" else "sendReaction", result.value)
    }
}
