/*
 * Records the outcome of sending a message in local storage, as a MessageSyncHandler.
 * handleMessageSync first reads the stored copy and stops if it is already COMPLETED. Otherwise a
 * success stores the returned message under the cid built from the type and id, and an error
 * stores the original message as failed or needing sync. Both paths save the message's users
 * before the message itself.
 */
package chat.repository.flow

import errors.isPermanent
import extensions.users
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.SyncStatus
import java.util.Date
import logging.StreamLog
import repository.MessageRepository
import repository.UserRepository
import result.StreamError
import result.SyncError
import result.SyncResult
import result.SyncSuccess
import sync.MessageSyncHandler
import utils.withNewCid

class MessageSendHandler(
    private val userRepository: UserRepository,
    private val messageRepository: MessageRepository,
) : MessageSyncHandler {

    override suspend fun handleMessageSync(syncResult: SyncResult<Message>, channelType: String, channelId: String, message: Message) {
        val cid = "$channelType:$channelId"
        val messageInDb = messageRepository.getMessageById(message.id)

        // A message already marked COMPLETED is never overwritten by a later result, and a missing
        // row counts as not completed.
        if (messageInDb?.syncStatus == SyncStatus.COMPLETED) return

        when (syncResult) {
            is SyncSuccess -> markMessageCompleted(cid, syncResult.value)
            is SyncError -> handleSendMessageFailure(message, syncResult.error)
        }
    }

    private suspend fun markMessageCompleted(cid: String, message: Message) {
        // The message from the success result is stored, not the one passed in, and it is
        // re-tagged with the cid through withNewCid.
        message.withNewCid(cid)
            .copy(syncStatus = SyncStatus.COMPLETED)
            .also {
                userRepository.insertUsers(it.users())
                messageRepository.insertMessage(it)
            }
    }

    private suspend fun handleSendMessageFailure(message: Message, error: StreamError) {
        message
            .run {
                val isPermanentError = error.isPermanent()
                if (StreamLog.validator.isLoggable(4, "Chat:SendMessageHandlerDB")) {
                    StreamLog.logger.log(4, "Chat:SendMessageHandlerDB", "[handleSendMessageFailure] isPermanentError: $isPermanentError", null)
                }
                // A permanent error gives FAILED_PERMANENTLY and any other error gives
                // SYNC_NEEDED, with updatedLocallyAt set to now.
                copy(
                    syncStatus = if (isPermanentError) SyncStatus.FAILED_PERMANENTLY else SyncStatus.SYNC_NEEDED,
                    updatedLocallyAt = Date(),
                )
            }
            .also {
                userRepository.insertUsers(it.users())
                messageRepository.insertMessage(it)
            }
    }
}
