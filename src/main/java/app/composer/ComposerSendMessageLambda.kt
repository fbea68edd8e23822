/*
 * Builds a message from text and attachments with the view model's buildMessage, then hands it to
 * onMessageSent. Kind 0 and every other kind take this same path.
 */
package app.composer

import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.models.Message
import chat.ui.state.MessageComposerViewModel

class ComposerSendMessageLambda(
    private val viewModel: MessageComposerViewModel,
    private val onMessageSent: (Message) -> Unit,
    private val kind: Int
) : (String, List<Attachment>) -> Unit {
    override fun invoke(text: String, attachments: List<Attachment>) = when (kind) {
        0 -> onMessageSent(viewModel.buildMessage(text, attachments))
        else -> onMessageSent(viewModel.buildMessage(text, attachments))
    }
}
