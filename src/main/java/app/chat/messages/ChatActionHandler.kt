/*
 * Routes one untyped callback value to a composer view model action chosen by kind: removing or
 * adding attachments, updating the mention query, toggling the channel copy of thread replies,
 * inserting a command or mention into the text, or sending the message. The value is cast to the
 * type each kind expects, so a value of another type, or null, makes the cast throw.
 */
package app.chat.messages

import callbacks.SendMessageCallback
import calls.CallExtensions
import app.channel.CidParser
import composer.SendMessageStartAction
import composerstate.CommandSelected
import composerstate.Edit
import composerstate.MentionSelected
import composerstate.MessageInput
import composerstate.ThreadMode
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.models.Command
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import moderation.ModerationChecks
import chat.ui.state.MessageComposerViewModel

class ChatActionHandler(val viewModel: MessageComposerViewModel, val kind: Int) : (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        when (kind) {
            1 -> {
                val attachment = obj as Attachment
                viewModel.removeAttachment(attachment)
            }

            // Kinds 3 and 0 both pass the text to updateMentionQuery, just as kinds 1 and 4 both
            // remove the attachment.
            3 -> {
                val text = obj as String
                viewModel.updateMentionQuery(text)
            }

            0 -> {
                val text = obj as String
                viewModel.updateMentionQuery(text)
            }

            7 -> {
                val flag = obj as Boolean
                // This flag only affects sending while the composer is in thread mode, as the
                // showInChannel value below shows.
                viewModel.controller.alsoSendToChannel.value = flag
            }

            4 -> {
                val attachment = obj as Attachment
                viewModel.removeAttachment(attachment)
            }

            6 -> {
                val command = obj as Command
                val controller = viewModel.controller
                // A command named mute, for example, passes "/mute " with its trailing space as
                // the new text, tagged CommandSelected.
                controller.setMessageText("/" + command.name + " ", CommandSelected)
            }

            2 -> {
                val message = obj as Message
                val callback = SendMessageCallback(1)
                val controller = viewModel.controller
                val logger = controller.logger
                val tag = logger.tag
                // Logging at priority 3 is only written when the validator accepts that priority
                // for the controller's tag.
                val isLoggable = logger.validator.isLoggable(3, tag)
                val delegate = logger.delegate
                if (isLoggable) {
                    delegate.log(3, tag, "[sendMessage] message.attachments.size: " + message.attachments.size, null)
                }
                // An active message action, such as an edit, supplies the message being acted on;
                // without one, the outgoing message itself is checked.
                val activeMessage = controller.activeAction?.message ?: message
                val client = controller.client
                val currentUserId = client.getCurrentUser()?.id
                val isInEditMode = controller.activeAction is Edit
                val alsoSendToChannel = controller.alsoSendToChannel
                // An edit is sent as an update only if the edited message did not fail moderation
                // for the current user; otherwise it goes out as a new send.
                val call = if (isInEditMode && !ModerationChecks.isModerationFailed(activeMessage, currentUserId)) {
                    client.updateMessage(message)
                } else {
                    // The channel type and id come from the message's cid, not from the composer.
                    val (channelType, channelId) = CidParser.parseCid(message.cid)
                    // A message that failed moderation is replaced, so the old one is hard-deleted first.
                    if (ModerationChecks.isModerationFailed(activeMessage, currentUserId)) {
                        // The delete is enqueued without waiting, so it runs apart from the send
                        // that follows.
                        client.deleteMessage(activeMessage.id, true).enqueue()
                    }
                    // showInChannel is true only for thread replies with alsoSendToChannel set,
                    // and it is read here, before alsoSendToChannel is reset further down.
                    val sendCall = client.sendMessage(
                        channelType,
                        channelId,
                        message.copy(showInChannel = controller.messageMode.value is ThreadMode && alsoSendToChannel.value),
                        false,
                    )
                    // The start action runs on the controller's scope when the send call starts;
                    // the update path has no such hook.
                    CallExtensions.doOnStart(sendCall, controller.scope, SendMessageStartAction(controller, channelType, channelId, null))
                }
                // Composer state is cleared before the call is enqueued, so the input empties at
                // once whatever the request's later outcome.
                controller.dismissMessageActions()
                if (logger.validator.isLoggable(3, tag)) {
                    delegate.log(3, tag, "[clearData]", null)
                }
                controller.messageInput.value = MessageInput()
                controller.selectedAttachments.value = emptyList()
                controller.mentionSuggestionUsernames.value = emptyList()
                controller.mentionSuggestionStartIndexes.value = emptyList()
                alsoSendToChannel.value = false
                call.enqueue(callback)
            }

            5 -> {
                val user = obj as User
                val controller = viewModel.controller
                val name = user.name
                // A user with an empty name is inserted by id, so id jo with no name gives "@jo ".
                val displayName = if (name.length == 0) {
                    user.id
                } else {
                    name
                }
                val currentText = controller.messageInput.value.text
                // Text up to the last @ is kept and the partial mention replaced: "hi @an" with
                // user Ann becomes "hi @Ann ". With no @, substringBeforeLast returns the whole
                // text, so "hi" becomes "hi@Ann ".
                controller.setMessageText(currentText.substringBeforeLast("@", currentText) + "@" + displayName + " ", MentionSelected)
                // The user is also added to messageMentions alongside the text change.
                controller.messageMentions.add(user)
            }

            else -> {
                // Every kind not matched above, any unlisted number included, adds the value as a
                // single selected attachment.
                val attachment = obj as Attachment
                viewModel.addSelectedAttachments(listOf(attachment))
            }
        }
    }
}
