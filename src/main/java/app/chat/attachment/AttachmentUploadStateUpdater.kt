/*
 * Marks attachments of a stored channel message with a new upload state: it finds the message by
 * id in the channel's message store, replaces the state on attachments whose upload id matches,
 * and writes the copied message back.
 */
package app.chat.attachment

import attachmentutils.getUploadId
import channellogic.ChannelStateLogicImpl
import channelstate.ChannelStateLogic
import io.getstream.chat.android.models.Attachment
import uploading.AttachmentUpdateTarget

internal class AttachmentUploadStateUpdater(
    private val messageId: String,
    private val uploadId: String,
    private val channelStateLogic: ChannelStateLogic,
) : AttachmentUpdateTarget {

    fun updateUploadState(
        messageId: String,
        uploadId: String,
        state: Attachment.UploadState,
    ) {
        val logic = channelStateLogic as ChannelStateLogicImpl
        // A message id with no match ends the call without any update.
        val message = logic.mutableState.messageStore.messages()
            .firstOrNull { it.id == messageId } ?: return
        val updatedMessage = message.copy(
            attachments = message.attachments.map { attachment ->
                if (getUploadId(attachment) == uploadId) {
                    attachment.copy(uploadState = state)
                } else {
                    attachment
                }
            }.toMutableList(),
        )
        logic.updateMessage(updatedMessage)
    }
}
