package chat.ui.state

import androidx.lifecycle.ViewModel
import audio.AudioHashMatcher
import composer.EmptyErrorHelper
import composer.LoadingAdapter
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.models.Message
import java.util.Locale
import jobs.cancelJobs
import messaging.isModerationFailed
import model.Edit
import model.ExternalInput
import model.MessageAction
import model.MessageInput
import model.Reply
import model.ThreadMode
import model.ThreadReply
import model.TypedInput
import recording.RecordedAudio
import scopes.cancelScope

/**
 * Thin view model layer around [controller].
 */
class MessageComposerViewModel(messageComposerController: EmptyErrorHelper) : ViewModel() {

    val controller: EmptyErrorHelper = messageComposerController

    /**
     * Current input state of the composer, exposed directly from the controller.
     */
    val inputState = messageComposerController.state

    private val isGiphyActive = LoadingAdapter(messageComposerController.activeActions)

    /**
     * Stops the recording session, releases the recorder and the recorded audio,
     * clears the recording data and cancels the controller's scope.
     */
    override fun onCleared() {
        val controller = controller
        val recordingSession = controller.recordingSession
        // The recording jobs are cancelled before the session is marked stopped, so none of them
        // can write after the stop callback runs.
        cancelJobs(recordingSession.scope.coroutineContext)
        if (recordingSession.started) {
            recordingSession.started = false
        }
        recordingSession.onStop.invoke()
        val audioController = controller.audioController
        val logger = audioController.logger
        val validator = logger.validator
        val tag = logger.tag
        val isDebugLoggable = validator.isLoggable(3, tag)
        val writer = logger.delegate
        if (isDebugLoggable) {
            writer.log(3, tag, "[onCleared] no args", null)
        }
        // The recorder is released before the recorded audio is cleaned up, so nothing is still
        // recording into the data being cleared.
        audioController.recorder.release()
        val recordingState = audioController.recordingState.value
        // Player state exists only for a finished recording; for any other recording state there
        // is nothing to remove.
        if (recordingState is RecordedAudio) {
            val audioHash = recordingState.audioHash
            val player = audioController.player
            val resetLogger = player.logger
            if (resetLogger.validator.isLoggable(3, resetLogger.tag)) {
                val text = "[resetAudio] playerState: ${player.playerState}, audioHash: $audioHash"
                resetLogger.delegate.log(3, resetLogger.tag, text, null)
            }
            // The player is stopped only if it is playing this recording; other audio keeps
            // playing.
            if (audioHash == player.currentAudioHash) {
                player.stop(audioHash)
            }
            val removeLogger = player.logger
            if (removeLogger.validator.isLoggable(3, removeLogger.tag)) {
                val text = "[removeAudio] audioHash: $audioHash"
                removeLogger.delegate.log(3, removeLogger.tag, text, null)
            }
            // Every per-hash entry, listeners included, is dropped so the player keeps no
            // reference to the discarded recording.
            player.tracks.remove(audioHash)
            player.positions.remove(audioHash)
            player.durations.remove(audioHash)
            player.listeners.removeAll(AudioHashMatcher(audioHash, 0))
            player.speeds.remove(audioHash)
        }
        if (logger.validator.isLoggable(1, tag)) {
            writer.log(1, tag, "[clearData] no args", null)
        }
        audioController.samples.clear()
        audioController.levels.fill(0)
        audioController.levelIndex = 0
        audioController.segments.clear()
        audioController.peaks.clear()
        // Sample buffers are emptied and the level index rewound; the segment count restarts at 1,
        // not 0.
        audioController.segmentCount = 1
        // The controller scope is cancelled last, after all cleanup that uses the controller has
        // run.
        cancelScope(controller.scope, null)
    }

    /**
     * Adds [attachments] to the pending message attachments.
     *
     * Duplicates are dropped; attachments that have a name and a MIME type are
     * compared by name, all others by equality.
     */
    fun addSelectedAttachments(attachments: List<Attachment>) {
        val controller = controller
        val logger = controller.logger
        if (logger.validator.isLoggable(2, logger.tag)) {
            val text = "[addSelectedAttachments] attachments: $attachments"
            logger.delegate.log(2, logger.tag, text, null)
        }
        val selectedAttachments = controller.selectedAttachments
        // The earliest entry wins, so re-adding a named file with a MIME type keeps the one
        // already selected.
        selectedAttachments.value = (selectedAttachments.value + attachments).distinctBy { attachment ->
            if (attachment.name != null && !attachment.mimeType.isNullOrEmpty()) attachment.name else attachment
        }
        // Listeners are notified after the list changes, including when nothing new was added.
        controller.onAttachmentsChanged()
    }

    /**
     * Builds a [Message] from the current composer state ready to send.
     *
     * Merges the trimmed [message] text, [attachments] and the selected mentioned users
     * that are still mentioned in the text. While editing, the edited message is copied;
     * otherwise a new message is created, quoting the replied message if any.
     *
     * @param message Plain text typed by the user.
     * @param attachments Attachments selected via [addSelectedAttachments].
     * @return A fully populated [Message].
     */
    fun buildMessage(message: String, attachments: List<Attachment>): Message {
        val controller = controller
        val messageAction = controller.activeAction()
        val currentUserId = controller.client.getCurrentUser()?.id
        val text = message.trim()
        val actionMessage = messageAction?.message ?: Message()
        val quotedMessageId = (messageAction as? Reply)?.message?.id
        val mentions = controller.selectedMentions
        val lowercaseText = text.lowercase(Locale.ROOT)
        // Matching ignores case, so a user named "Ann" counts as mentioned by "@ann"; a user whose
        // name is only a prefix of a longer mention also matches.
        val mentionedUserIds = mentions
            .filter { user -> lowercaseText.contains("@" + user.name.lowercase(Locale.ROOT)) }
            .map { user -> user.id }
        // The selected mentions are cleared on every build, so a later message does not carry them
        // over.
        mentions.clear()
        val mentionedUsersIds = mentionedUserIds.toMutableList()
        // An edit of a message that failed moderation for the current user is sent as a new
        // message rather than a copy of the failed one.
        return if (controller.activeAction() is Edit && !actionMessage.isModerationFailed(currentUserId)) {
            actionMessage.copy(
                text = text,
                attachments = attachments.toMutableList(),
                mentionedUsersIds = mentionedUsersIds
            )
        } else {
            Message(
                cid = controller.cid,
                text = text,
                parentId = controller.parentMessageId(),
                attachments = attachments.toMutableList(),
                mentionedUsersIds = mentionedUsersIds,
                replyMessageId = quotedMessageId
            )
        }
    }

    /**
     * Sets the composer input to [value] when it differs from the current text.
     */
    fun updateMentionQuery(value: String) {
        val input = controller.input
        // Skipping equal text avoids replacing the input and firing needless updates.
        if (input.value.text != value) {
            input.value = MessageInput(value, TypedInput)
        }
    }

    /**
     * Removes [attachment] from the pending attachments list.
     */
    fun removeAttachment(attachment: Attachment) {
        val controller = controller
        val selectedAttachments = controller.selectedAttachments
        selectedAttachments.value = selectedAttachments.value - attachment
        controller.onAttachmentsChanged()
    }

    /**
     * Handles a [MessageAction]: a thread reply switches to thread mode, a reply or an
     * edit becomes an active action. Editing also loads the message text and attachments.
     */
    fun handleMessageAction(messageAction: MessageAction) {
        val controller = controller
        if (messageAction is ThreadReply) {
            controller.messageMode.value = ThreadMode(messageAction.message)
        } else {
            val activeActions = controller.activeActions
            // Actions other than a thread reply, reply or edit are ignored and do not become
            // active.
            if (messageAction !is Reply) {
                if (messageAction !is Edit) {
                    return
                }
                val message = messageAction.message
                controller.setInput(message.text, ExternalInput)
                // The edited message's attachments replace the current selection entirely.
                controller.selectedAttachments.value = message.attachments
            }
            activeActions.value = activeActions.value + messageAction
        }
    }

}
