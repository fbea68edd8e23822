/*
 * Adapts a five-argument submit callback into a comment intent. An i of 0 sends CreateComment, any
 * other value sends CreateCommentReply, and all five arguments are passed on unchanged.
 */
package app.feed5

import app.chat.ui2.ActionDispatcher

internal class SubmitIntentFactory(private val onIntent: ActionDispatcher, private val i: Int) : (String, String, ByteArray?, String?, String?) -> Unit {
    override fun invoke(content: String, id: String, bytes: ByteArray?, text: String?, imageOrientation: String?) {
        if (i == 0) onIntent(CreateComment(content, id, bytes, text, imageOrientation)) else onIntent(CreateCommentReply(content, id, bytes, text, imageOrientation))

    }

}
